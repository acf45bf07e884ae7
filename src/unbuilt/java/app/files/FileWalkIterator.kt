/*
 * Walks a file tree lazily as an Iterator over a stack of per-directory nodes built for the
 * configured direction. hasNext computes one file and caches it with state Ready; next returns it
 * and resets the state to NotReady. A root that is neither a directory nor a file yields nothing.
 */
package app.files

import java.io.File
import java.util.ArrayDeque
import iteration.WalkState

class FileWalkIterator constructor(val config: FileWalkConfig) : Iterator<File> {
    var nextValue: File? = null
    var state: WalkState = WalkState.NotReady
    val stack = ArrayDeque<FileWalkNodeBase>()

    init {
        if (config.root.isDirectory) {
            stack.push(createNode(config.root))
        } else if (config.root.isFile) {
            stack.push(SingleFileNode(config.root))
        } else {
            state = WalkState.Done
        }
    }

    private fun computeNext() {
        val nextFile = gotoNext()
        if (nextFile != null) {
            nextValue = nextFile
            state = WalkState.Ready
        } else {
            state = WalkState.Done
        }
    }

    fun createNode(rootDir: File): FileWalkNode =
        when (config.direction) {
            FileWalkDirection.TOP_DOWN -> TopDownNode(this, rootDir)
            FileWalkDirection.BOTTOM_UP-> BottomUpNode(this, rootDir)
        }

    /**
     * Each node's own root is returned as is, and plain files are returned too. A child directory
     * instead gets a new node pushed, which later yields that directory and its contents in the
     * node's order. Exhausted nodes are popped until the stack is empty.
     */
    private fun gotoNext(): File? {
        while (true) {
            val topNode = stack.peek() ?: return null
            val nextFile = topNode.step()

            if (nextFile == null) {
                stack.pop()
            } else if (nextFile == topNode.root) {
                return nextFile
            } else if (!nextFile.isDirectory || stack.size >= Int.MAX_VALUE) {
                // No depth limit: every directory is descended into.
                return nextFile
            } else {
                stack.push(createNode(nextFile))
            }
        }
    }

    fun computeHasNext(): Boolean {
        require(state != WalkState.Failed)
        return when (state) {
            WalkState.Ready -> true
            WalkState.Done -> false
            else -> {
                // Failed is set before computing, so an exception thrown mid-walk leaves it set,
                // and the require above then rejects later calls with IllegalArgumentException.
                state = WalkState.Failed
                computeNext()
                state == WalkState.Ready
            }
        }
    }

    fun nextElement(): File {
        if (!computeHasNext()) throw NoSuchElementException()
        state = WalkState.NotReady
        return nextValue as File
    }

    override fun hasNext(): Boolean = computeHasNext()

    override fun next(): File = nextElement()
}
