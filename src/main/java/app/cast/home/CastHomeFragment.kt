/*
 * Shows the cast home screen: a native ad slot gated by two preference flags, Photos, Videos and
 * Audio buttons that open the album list only once the matching read permission is held, and a
 * screen mirroring button whose background follows ScreenMirroringActivity.routeAvailable. Each
 * media tap goes through ensurePermission, which either returns true or starts a request or
 * settings flow and returns false. A tap that starts a request therefore opens nothing, and the
 * user taps again after granting. The ad listener is built with mode 0, so it shows or hides this
 * fragment's frAds.
 */
package app.cast.home

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.amazic.ads.service.AdmobApi
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.google.firebase.messaging.t_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.databinding.FragmentCastHomeBinding
import com.zalvevel.remotecontrol.universalcontrol.feature.screen_mirroring.ScreenMirroringActivity
import app.ads2.AppOpenManager
import app.ui.BaseBindingFragment
import app.permission.PermissionChecker
import app.tvdialog.PermissionDialog
import app.remoteconfig.ObserverWrapper
import app.cast.list.AlbumMediaNavigator
import lifecycle.LifecycleAdLoader
import android.util.Log
import android.os.Bundle
import android.content.Context

class CastHomeFragment : BaseBindingFragment<FragmentCastHomeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCastHomeBinding {
        return FragmentCastHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Registered in a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires; the granted flag goes to BooleanIgnoringCallback and is
     * dropped.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultCallback<Boolean>(BooleanIgnoringCallback)
    )

    /**
     * Built on first use from whatever activity is attached at that moment, and kept from then on.
     */
    private val permissionChecker by lazy { PermissionChecker(activity) }

    /**
     * Evaluates to null if no activity is attached on first access, and lazy keeps that null, so
     * every later show call made through ?. does nothing.
     */
    private val permissionDialog by lazy {
        activity?.let { currentActivity ->
            PermissionDialog(requireActivity()) {
                // Disables app-resume ads for the host activity
                val hostActivity = requireActivity()
                val appOpenManager = AppOpenManager.getInstance()
                val activityClass = hostActivity.javaClass
                Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.name)
                appOpenManager.disabledActivityClasses.add(activityClass)
                c_2.openAppSettings(requireActivity())
            }
        }
    }

    // Returns true when the permission is already granted; otherwise requests it or shows the dialog
    private fun ensurePermission(permission: String): Boolean {
        // Below API 33 the argument is not used: every media button checks READ_EXTERNAL_STORAGE,
        // because the READ_MEDIA_* permissions exist only from API 33. For example, on API 30 a
        // Videos tap asks for READ_EXTERNAL_STORAGE, not READ_MEDIA_VIDEO.
        if (Build.VERSION.SDK_INT < 33 && !this.permissionChecker.isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE")) {
            val checker = this.permissionChecker.activity
            // When the activity is known and the system reports no rationale to show, the settings
            // dialog is used instead of the system prompt; a null activity falls through to a
            // direct request.
            if (checker != null && !ActivityCompat.shouldShowRequestPermissionRationale(checker, "android.permission.READ_EXTERNAL_STORAGE")) {
                // The isShowing check stops repeated taps from calling show on a dialog already on
                // screen; != true also lets a null dialog reach the safe call.
                if (this.permissionDialog?.isShowing != true) this.permissionDialog?.show()
            } else {
                this.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
            }
            // Returns false even after launching the request, because the result arrives later and
            // is ignored.
            return false
        } else if (Build.VERSION.SDK_INT >= 33 && !this.permissionChecker.isPermissionGranted(permission)) {
            val checker = this.permissionChecker.activity
            if (checker != null && !ActivityCompat.shouldShowRequestPermissionRationale(checker, permission)) {
                if (this.permissionDialog?.isShowing != true) this.permissionDialog?.show()
            } else {
                this.permissionLauncher.launch(permission)
            }
            return false
        } else {
            return true
        }
    }

    override fun initViews() {
        val currentContext = this.context
        if (currentContext != null) {
            // The ad loads only when Test Ad in MY_PRE is false (default false) and native_cast in
            // database_remote_config is true (default true), so with neither key stored the ad
            // loads.
            if (!currentContext.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false)
                && currentContext.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getBoolean("native_cast", true)
            ) {
                val adHandler = t_2(
                    currentContext,
                    this.binding.frAds,
                    R.layout.ads_shimmer_cast_home,
                    R.layout.ads_native_cast_home
                )
                adHandler.a = NativeAdListener(this, 0)
                // Cleared before refilling so it holds only the IDs returned for native_cast.
                adHandler.b.clear()
                adHandler.b.addAll(AdmobApi.getInstance().getListIDByName("native_cast"))
                // Receives viewLifecycleOwner, the same owner used for the routeAvailable observer
                // below.
                LifecycleAdLoader(
                    requireActivity(),
                    viewLifecycleOwner,
                    adHandler
                ).enabled = true
            } else {
                this.binding.frAds.isVisible = false
            }
        } else {
            this.binding.frAds.isVisible = false
        }

        d_2.setOnSafeClickListener(this.binding.btnPhotos) {
            if (ensurePermission("android.permission.READ_MEDIA_IMAGES")) {
                // context may be null here if the fragment has detached, and it is passed on as it
                // is.
                AlbumMediaNavigator.open(this@CastHomeFragment.context, "image")
            }
        }
        d_2.setOnSafeClickListener(this.binding.btnVideos) {
            if (ensurePermission("android.permission.READ_MEDIA_VIDEO")) {
                AlbumMediaNavigator.open(this@CastHomeFragment.context, "video")
            }
        }
        d_2.setOnSafeClickListener(this.binding.btnAudio) {
            if (ensurePermission("android.permission.READ_MEDIA_AUDIO")) {
                AlbumMediaNavigator.open(this@CastHomeFragment.context, "audio")
            }
        }
        d_2.setOnSafeClickListener(this.binding.btnScreenMirroring) {
            this@CastHomeFragment.context?.let {
                // Logged only when a context is attached; the activity opens either way.
                d_2.logEvent(it, "cast_screen_mirroring_click", null, "")
            }
            g_2.openActivity(this@CastHomeFragment, ScreenMirroringActivity::class.java)
        }

        ScreenMirroringActivity.routeAvailable.observe(this.viewLifecycleOwner,
            ObserverWrapper(1) { available ->
               if (available == true) {
                this.binding.btnScreenMirroring.setBackgroundResource(R.drawable.bg_btn_app)
               } else {
                this.binding.btnScreenMirroring.setBackgroundColor(0)
               }
            }
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when no context is attached; otherwise cast_view goes to logEvent once for each
        // view creation, with no parameters.
        context?.let {
            d_2.logEvent(it, "cast_view", null, "")
        }
    }
}
