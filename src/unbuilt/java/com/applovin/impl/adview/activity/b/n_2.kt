package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View
import com.applovin.impl.sdk.m_2

/**
 * Out of the build: kind 0 of the built n_2 (src/main/java/com/applovin/impl/adview/activity/b/n_2.kt), AppLovin's
 * ad-activity click: it needs AppLovin's d_2 in this package and com.applovin.impl.sdk.m_2, which are not in the
 * tree. It stands as in the first commit.
 */
class n_2(@JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (a) {
            // Branch 0 passes the clicked view on to d_2.x together with the three cast arguments.
            0 -> {
                d_2.x(
                    b as d_2,
                    c as Activity,
                    d as m_2,
                    v
                )
            }
        }
    }
}
