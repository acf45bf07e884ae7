package app.cast2

import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

// ----------------------------------
// FileInputStream trả available() theo độ dài range
// ----------------------------------

class LimitedFileInputStream(
	file: File,
	val remaining: Ref.LongRef
) : FileInputStream(file) {

	/**
	 * Reports the range length, capped at Int.MAX_VALUE, which createStreamResponse takes as the body length.
	 */
	override fun available(): Int = remaining.element.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
}
