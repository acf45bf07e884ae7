package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.StandInTvs

/**
 * The app's start in its host, Robolectric: the manifest's App, then the launcher activity, then each screen
 * the app opens, started as the Android system would start it; it prints what each screen shows. Run it with
 * `mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`. The stand-in TVs run on loopback,
 * so the TV search finds them. As a first-run user it picks a language, pages through the intro, grants the
 * media permission, continues to the home screen, looks at each tab and opens the TV search.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: Activity

    @Test
    fun start() {
        StandInTvs.start()
        online()
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java))
        while (follow()) {
            when (screen) {
                is LanguageStartActivity -> {
                    user("picks German, then done")
                    clickText("German")
                    click(R.id.iv_done)
                }
                is IntroActivity -> {
                    user("taps next on each intro page")
                    repeat((screen as IntroActivity).pageCount) { click(R.id.btn_next_tutorial); show() }
                }
                is PermissionActivity -> {
                    user("allows media access, then continue")
                    shadowOf(app).grantPermissions(*(screen as PermissionActivity).permissions)
                    click(R.id.iv_switch)
                    show()
                    click(R.id.tv_continue)
                }
                is MainActivity -> {
                    for ((tab, name) in listOf(R.id.button_menu_settings to "settings", R.id.button_menu_cast to "cast",
                        R.id.button_menu_chanel to "channel", R.id.button_menu_remote to "remote")) {
                        user("opens the $name tab")
                        click(tab)
                        show()
                    }
                    user("taps the cast icon")
                    click(R.id.iv_cast)
                }
                is SearchDeviceActivity -> {
                    user("waits for the TVs on the network")
                    repeat(40) { idle() }
                    show()
                    return
                }
                else -> return
            }
        }
    }

    /** The phone is on a network (Robolectric starts with none that reaches the internet). */
    private fun online() {
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Starts the next screen the app asked for; false when it asked for none. */
    private fun follow(): Boolean {
        idle()
        val next = shadowOf(app).nextStartedActivity ?: return false
        open(next)
        return true
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screen = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        show()
    }

    private fun user(action: String) = println("-- the user $action")

    private fun click(id: Int) {
        screen.findViewById<View>(id).performClick()
        idle()
    }

    private fun clickText(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(screen.window.decorView)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row?.performClick()
        idle()
    }

    /** Lets the app's main thread run, with time passing as it would for a user (network replies come in). */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Prints the screen's visible texts; tappable ones in brackets. */
    private fun show() {
        println("== ${screen.javaClass.simpleName}")
        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val out = ArrayList<String>()
            if (view is TextView && view.text.isNotBlank()) out.add(if (view.hasOnClickListeners()) "[${view.text}]" else view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
            return out
        }
        println("   " + texts(screen.window.decorView).joinToString(" | "))
    }
}
