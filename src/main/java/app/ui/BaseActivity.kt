/*
 * Base class for the app's screens. onCreate builds the subclass's binding and view model, hands
 * back presses to a shared handler, and then calls initViews. Three dialogs are created on first
 * use and then reused, and the show and hide helpers post UiActionRunnable jobs to the UI thread
 * so any thread may call them. On every screen except the onboarding ones, a Wi-Fi state receiver
 * is registered in onResume and unregistered in onPause.
 */
package app.ui

import adcallback.AdCallback2
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ads2.AdManager
import app.connect.ConnectSession
import app.datastore2.ViewActionHandler
import app.dispatch2.DispatchReceiver
import app.dispatch2.HostActivity
import app.tvdialog.NoInternetDialog
import app.ui.events.ActivityActionCallback
import banner.ConnectionRequest
import com.amazic.ads.service.AdmobApi
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import com.bumptech.glide.c_2
import prefs.AdsPreferences
import app.util.AppUtils
import java.util.ArrayList
import android.content.Context

abstract class BaseActivity<VB : ViewBinding> : HostActivity() {
    lateinit var binding: VB
    private lateinit var viewModel: ViewModel

    private var wifiReceiver: DispatchReceiver? = null

    /**
     * Each dialog is built once, on first access, and then reused. disconnectDialog is a
     * DisconnectTvDialog, wifiListener is a NoInternetDialog and loadingDialog is a LoadingDialog.
     */
    val disconnectDialog by lazy(DialogFactory)
    val wifiListener by lazy(ViewModelFactory(this, 1))
    val loadingDialog by lazy(ViewModelFactory(this, 0))

    abstract fun createBinding(): VB
    abstract fun initViews()
    abstract fun getViewModelClass(): Class<*>

    open fun navigateBack() {
        // With fewer than two fragments, for example one, the activity finishes; otherwise the
        // back dispatcher passes the press to its registered callbacks.
        if (supportFragmentManager.fragments.size < 2) finish() else onBackPressedDispatcher.onBackPressed()
    }

    fun showDisconnectDialog() {
        runOnUiThread(UiActionRunnable(this, 0))
    }

    fun showLoading() {
        runOnUiThread(UiActionRunnable(this, 1))
    }

    fun hideLoading() {
        runOnUiThread(UiActionRunnable(this, 2))
    }

    fun setupAds() {
        AdsPreferences.getInstance()
        // Banners are turned off when the test flag is set or when banner_all is false; banner_all
        // defaults to true when it is absent.
        if (getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false) || !getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getBoolean("banner_all", true)) {
            AdManager.getInstance().disableBanner(this)
            return
        }
        val config = ConnectionRequest()
        config.callback = AdCallback2()
        config.adIds = arrayListOf()
        config.activity = this
        config.lifecycleOwner = this
        (config.adIds as ArrayList<Any>).clear()
        (config.adIds as ArrayList<Any>).addAll(AdmobApi.getInstance().listIDBannerAll)
        ActivityActionCallback(config).enabled = true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        com.facebook.appevents.n_2.applySavedLanguage(this)
        c_2.hideNavigationBar(window)
        // The binding must exist before setContentView below reads it.
        binding = createBinding()
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { ViewActionHandler(this@BaseActivity, 5).invoke(this) }
        })
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(getViewModelClass() as Class<ViewModel>)
        // initViews runs last, so subclasses find binding and viewModel already set.
        initViews()

    }

    final override fun onPause() {
        super.onPause()
        // This repeats the check in onResume, so the receiver is unregistered only on screens
        // where it was registered.
        if (!arrayOf(SplashActivity::class.java.name, IntroActivity::class.java.name, PermissionActivity::class.java.name, LanguageStartActivity::class.java.name).contains(javaClass.name)) {
            wifiReceiver?.let(::unregisterReceiver)
        }
    }

    override fun onDestroy() {
        // On the UI thread runOnUiThread runs the action at once, so the loading dialog is
        // dismissed before the window goes away.
        hideLoading()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Wi-Fi state is watched on every screen except the onboarding ones
        if (!arrayOf(SplashActivity::class.java.name, IntroActivity::class.java.name, PermissionActivity::class.java.name, LanguageStartActivity::class.java.name).contains(javaClass.name)) {
            if (wifiReceiver == null) {
                wifiReceiver = DispatchReceiver(wifiListener as NoInternetDialog)
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
            registerReceiver(wifiReceiver, intentFilter)
        }
    }

    open fun onConnected() {
        showLoading()
    }

    /**
     * Without a connected session the action is skipped and the device search screen opens
     * instead.
     */
    fun runIfConnected(action: () -> Any?) {
        if (ConnectSession.isConnected()) {
            action.invoke()
        } else {
            AppUtils.openActivity(this, SearchDeviceActivity::class.java)
        }
    }

    fun showFragment(fragment: Fragment, containerId: Int) {
        // Fragments are tagged by class name. Showing the same class again reuses the existing
        // instance and adds no back-stack entry, while a new fragment goes on the back stack under
        // that name.
        val existingFragment = supportFragmentManager.findFragmentByTag(fragment.javaClass.name)
        if (existingFragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(containerId, existingFragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.javaClass.name)
                .addToBackStack(fragment.javaClass.name)
                .commit()
        }
    }
}
