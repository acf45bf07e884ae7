/*
 * Yields a directory's children before the directory itself: the first step lists it, later steps
 * return each child, then the directory, then null. For entries a and b the steps give a, b,
 * directory, null.
 */
package app.files

import java.io.File

class BottomUpNode constructor(
    val owner: FileWalkIterator,
    rootDir: File
) : FileWalkNode(rootDir) {
    var rootReturned = false
    var childrenLoaded = false
    var children: Array<File>? = null
    var childIndex = 0

    override fun step(): File? {
        if (!childrenLoaded && children == null) {
            children = root.listFiles()
            if (children == null) {
                childrenLoaded = true
            }
        }
        if (children != null && children!!.size > childIndex) {
            return children!![childIndex++]
        }
        if (!rootReturned) {
            rootReturned = true
            return root
        } else {
            return null
        }
    }
}
