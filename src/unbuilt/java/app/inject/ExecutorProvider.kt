/*
 * Each of the four shared instances holds a fixed kind index from 0 to 3. dispatcher uses that
 * index to pick one of four classes and passes it with Executor::class.java to s_2. The result
 * goes to container.c, and what that returns is passed to hd.d_2.G. b only delegates to
 * dispatcher. A kind outside 0 to 2 takes the same branch as 3.
 */
package app.inject

import androidx.appcompat.widget.v3_2
import coroutines.w_2
import java.util.concurrent.Executor
import sb.d_2
import sb.s_2

class ExecutorProvider(val kind: Int) : d_2<w_2> {
  fun dispatcher(container: v3_2): w_2 =
      when (kind) {
        PRIMARY_IDX ->
            hd.d_2.G(container.c(s_2(rb.a_2::class.java, Executor::class.java)))
        SECONDARY_IDX ->
            hd.d_2.G(container.c(s_2(rb.c_2::class.java, Executor::class.java)))
        TERTIARY_IDX ->
            hd.d_2.G(container.c(s_2(rb.b_2::class.java, Executor::class.java)))
        else ->
            hd.d_2.G(container.c(s_2(rb.d_2::class.java, Executor::class.java)))
      }

  override fun b(container: v3_2): w_2 = dispatcher(container)

  companion object {
    @JvmField val PRIMARY = ExecutorProvider(PRIMARY_IDX)
    @JvmField val SECONDARY = ExecutorProvider(SECONDARY_IDX)
    @JvmField val TERTIARY = ExecutorProvider(TERTIARY_IDX)
    @JvmField val QUATERNARY = ExecutorProvider(QUATERNARY_IDX)

    private const val PRIMARY_IDX = 0
    private const val SECONDARY_IDX = 1
    private const val TERTIARY_IDX = 2
    private const val QUATERNARY_IDX = 3
  }
}
