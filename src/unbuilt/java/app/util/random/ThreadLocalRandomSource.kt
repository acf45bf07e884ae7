/*
 * Draws random values from the calling thread's ThreadLocalRandom; bounds are lower-inclusive and
 * upper-exclusive, and from must be less than until.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt2(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong2(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
