/*
 * Iterates the lines of reader.reader, which must be a BufferedReader. hasNext reads one line
 * ahead and next clears it, so each line is returned once.
 */
package app.files

import java.io.BufferedReader
import lines.LineReaderSource

class LineIterator constructor(val reader: LineReaderSource) : Iterator<String> {

    var nextLine: String? = null
    var done: Boolean = false

    override operator fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = (reader.reader as BufferedReader).readLine()
            if (nextLine == null) {
                // done stops any further reads once the end of input is reached.
                done = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val answer = nextLine
        nextLine = null
        return answer!!
    }
}
