/*
 * Steps through one directory for a top-down walk, listing its children lazily on the second step.
 * For a directory with x and y the steps give the directory, x, y, null.
 */
package app.files

import java.io.File

/** Returns the directory itself first, then each of its children. */
class TopDownNode constructor(
    val owner: FileWalkIterator,
    rootDir: File
) : FileWalkNode(rootDir) {
    var rootVisited = false
    var children: Array<File>? = null
    var childIndex = 0

    override fun step(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        if (children == null || children?.size!! > childIndex) {
            if (children == null) {
                children = root.listFiles()
                // A null or empty listing ends the node right after the directory itself.
                if (children == null) {
                    return null
                } else if(children!!.isEmpty()) {
                    return null
                }
            }
            return children!![childIndex++]
        } else {
            return null
        }
    }
}
