/*
 * Runnable for a TestSuiteActivity: mode 0 swaps the container's view for the one from c(), full
 * size, then calls b(); any other mode finishes the activity.
 */
package app.testsuite

import android.widget.RelativeLayout
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

internal class TestSuiteTask(private val activity: TestSuiteActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (this.mode) {
            // The parent check turns repeat runs into no-ops once that view is attached.
            0 -> if (this.activity.mWebViewWrapper.c().parent == null) {
                this.activity.mContainer.removeView(this.activity.mWebViewWrapper.d())
                this.activity.mContainer.addView(this.activity.mWebViewWrapper.c(), RelativeLayout.LayoutParams(-1, -1))
                this.activity.mWebViewWrapper.b()
            }
            else -> this.activity.finish()
        }
    }
}
