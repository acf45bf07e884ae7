/*
 * Forwards ViewPager2 page events in one of two modes chosen by the constructor. Mode 0 keeps a
 * callback list in target and relays every scroll-state, scroll and selection event to each entry
 * in list order. Mode 1 keeps an IntroActivity in target and ignores scroll events. On selection,
 * mode 1 updates the activity and rebinds its next button depending on whether the last page is
 * showing.
 */
package app.intro

import app.datastore2.ViewActionHandler
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeListener
import java.util.ConcurrentModificationException
import tutorial.TutorialClickListener
import ui.binding.PagerBinding

/**
 * mode decides how target is cast in the overrides, so a mode paired with the wrong target type
 * fails the cast only when an event arrives.
 */
class IntroPageListener private constructor(val mode: Int, val target: Any) : PageChangeListener() {
    /**
     * Starts with an empty list with initial capacity three.
     */
    constructor() : this(0, ArrayList<PageChangeListener?>(3))

    constructor(activity: IntroActivity) : this(1, activity) {}

    override fun onPageScrollStateChanged(state: Int) {
        if (mode == 0) {
            try {
                for (callback in (target as ArrayList<PageChangeListener>)) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                // An ArrayList iterator throws ConcurrentModificationException when the list
                // changes during the loop; it is rethrown as IllegalStateException with the
                // original kept as cause.
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mode == 0) {
            try {
                for (callback in (target as ArrayList<PageChangeListener>)) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (mode == 0) {
            try {
                for (callback in (target as ArrayList<PageChangeListener>)) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        } else {
            val activity = target as IntroActivity
            // A set isResumed flag consumes one selection event: the flag is cleared and the page
            // handling is skipped that one time.
            if (activity.isResumed) {
                activity.isResumed = false
            } else {
                d_2.logOnboardingView(position, activity)
                activity.updatePage(position)
                val introBinding = activity.requireBinding() as PagerBinding
                // Last-page check: with pageCount 4, currentItem 3 takes the ViewActionHandler
                // branch, while items 0 to 2 take the TutorialClickListener branch.
                if (introBinding.pager.currentItem == activity.pageCount - 1) {
                    val introBinding1 = activity.requireBinding() as PagerBinding
                    d_2.setOnSafeClickListener(
                        introBinding1.btnNextTutorial,
                        ViewActionHandler(activity, 3)
                    )
                } else {
                    val introBinding1 = activity.requireBinding() as PagerBinding
                    introBinding1.btnNextTutorial.setOnClickListener(
                        TutorialClickListener(
                            activity,
                            1
                        )
                    )
                }
            }
        }
    }
}
