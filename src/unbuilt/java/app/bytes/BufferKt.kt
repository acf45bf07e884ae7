/*
 * Byte-level helpers over a segmented buffer whose segments form a circular linked list starting
 * at head. rangeEquals compares bytes across segment boundaries. readLine consumes one line given
 * the index of its \n. selectPrefix walks an okio Options trie over the buffer's leading bytes to
 * find which option they match, without consuming anything.
 */
package app.bytes

import app.bytes.Buffer
import okio.Options
import okio.Segment

/**
 * Lowercase hex digits as bytes, indexed by nibble value 0 to 15.
 */
@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

inline fun Segment.rangeEquals(pos: Int, bytes: ByteArray, bytesLimit: Int):
        Boolean {
    var pos = pos
    var segment = this
    var segmentLimit = segment.limit
    var segmentData = segment.data
    // bytes[0] is never read, so pos must point at the byte to compare with bytes[1].
    for (i in 1 until bytesLimit) {
        // At a segment's limit the walk jumps to the next segment's pos; next!! requires a linked
        // next segment.
        if (pos == segmentLimit) {
            segment = segment.next!!
            segmentData = segment.data
            pos = segment.pos
            segmentLimit = segment.limit
        }
        if (segmentData[pos] != bytes[i]) return false
        pos++
    }
    return true
}

/** Reads the bytes before [newline] as a string and drops the `\n` or `\r\n` terminator. */
fun Buffer.readLine(newline: Long): String {
    // With newline 5 and a \r at index 4, this reads 4 bytes and skips 2. With no \r, it reads 5
    // and skips 1. A newline of 0 skips the \r test.
    if (newline > 0L && this[newline - 1L] == '\r'.code.toByte()) {
        val result = readString(newline - 1L, Charsets.UTF_8)
        skip(2L)
        return result
    }
    val result = readString(newline, Charsets.UTF_8)
    skip(1L)
    return result
}

/**
 * score keeps the last option index met along the path. On a mismatch it is returned, so a shorter
 * option that prefixes a longer one still wins.
 */
fun Buffer.selectPrefix(
    options: Options,
    selectTruncated: Boolean
): Int {
    // An empty buffer has no head, so the result is -2 with selectTruncated and -1 otherwise.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    val bytes = options.trie

    var score = -1
    var segment: Segment? = head
    var segmentPos = head.pos
    var segmentLimit = head.limit
    var segmentData = head.data

    var optionIndex = 0

    navigate@ while (true) {
        // Each node opens with a byte count and an option index. An index of -1 means no option
        // ends at that node.
        val byteCount = bytes[optionIndex++]
        val selectChoice = bytes[optionIndex++]
        if (selectChoice != -1) score = selectChoice

        if (segment == null) {
            break@navigate
        }

        var nextStep = 0
        var nextPos = 0

        when {
            // A count of -3 means the next 3 trie entries must match in sequence, followed by one
            // next-step entry.
            byteCount < 0 -> {
                // Match a subtree.

                val childNodeCount = -1 * byteCount

                val trieLimit = optionIndex + childNodeCount

                findTrie@ while (true) {
                    nextPos = segmentPos + 1
                    val byte = segmentData[segmentPos].toInt() and 0xff
                    val trieByte = bytes[optionIndex++]
                    if (byte != trieByte) return score

                    val trieEnd = optionIndex == trieLimit
                    if (nextPos == segmentLimit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        segmentLimit = segment.limit
                        segmentData = segment.data
                        // Reaching head again means the circular list wrapped and the buffer is
                        // used up. Mid-run, this ends the walk as truncated; at the run's last
                        // byte, segment becomes null so the next node can still report its option.
                        if (segment === head) {
                            if (!trieEnd) break@navigate
                            segment = null // We were exhausted at the end of the trie. We can return a partial result.
                        }
                    }

                    if (trieEnd) {
                        nextStep = bytes[optionIndex]
                        break@findTrie
                    }
                    segmentPos = nextPos
                }
            }

            else -> {
                // Match a single byte.

                nextPos = segmentPos + 1
                val byte = segmentData[segmentPos].toInt() and 0xff
                // A count n lists n candidate bytes, then n next-steps; a match at offset k takes
                // the step at offset k + n.
                val selectLimit = optionIndex + byteCount

                while (true) {
                    // No candidate matched, so the best option seen so far is returned.
                    if (optionIndex == selectLimit) return score
                    if (byte == bytes[optionIndex]) {
                        nextStep = bytes[optionIndex + byteCount]
                        if (nextPos == segmentLimit) {
                            segment = segment!!.next!!
                            nextPos = segment.pos
                            segmentLimit = segment.limit
                            segmentData = segment.data
                            if (segment === head) {
                                segment = null // No more segments! The next trie node will be our last resort.
                            }
                        }
                        break
                    }
                    optionIndex++
                }
            }
        }

        // If this node has a value, we're done. Otherwise keep looking.
        if (nextStep >= 0) return nextStep
        // A negative step is the negated offset of the next node, so -40 resumes reading at trie
        // index 40.
        optionIndex = -nextStep
        segmentPos = nextPos
    }
    return if (selectTruncated) -2 else score
}
