/*
 * Bundles unrelated zero-argument actions into one function object, where the integer kind picks
 * the branch and target is cast to whatever that branch expects. invoke is the entry point. Kind 1
 * goes to checkedFile. The kinds listed in invoke's second branch go through runAction, and kind
 * 10 builds a LoadingDialog directly; every other kind returns null. A target of the wrong type
 * for its kind throws ClassCastException at the cast.
 */
package app.datastore2

import android.util.Log
import android.view.View
import app.ads2.ConsentChecker
import app.ads2.ConsentFailureListener
import app.cast.PowerSaveCastActivity
import app.connect.ConnectSession
import app.listeners.ConsentSuccessListener
import app.remote.RemoteTvFragment
import app.remote.androidtv.AndroidTvRemote
import app.roku.client.RemoteClient
import app.roku.model.MediaItem
import app.roku.request.MediaQuery
import app.settings.SettingsFragment
import app.splash.SplashInitializer
import app.tvdialog.LoadingDialog
import app.util.NameMatcher
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.DetailAlbumMediaFileActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastPhotoActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language.LanguageActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.policy.PolicyActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.screen_mirroring.ScreenMirroringActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import java.io.File
import kotlin.jvm.internal.Lambda
import remote.control.RemoteController
import android.content.Context

/** Zero-argument action whose behaviour is selected by [kind] and applied to [target]. */
class DataStoreTask(val target: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch casts target for its own kind. Kind 13, and any kind without its own branch,
     * falls to the else branch and treats target as a SplashActivity.
     */
    fun runAction() {
        when (kind) {
            // The connection is marked false in finally, so it reads as disconnected even when
            // abort or the cast throws; such exceptions are only logged.
            3 -> try {
                (target as AndroidTvRemote).remoteTv.abort()
            } catch (e: Exception) {
                Log.e("AndroidTVRemoteControl", "disconnect: ", e)
            } finally {
                ConnectSession.updateConnectedState(false)
            }

            4 -> {
                val controller = target as RemoteController
                val url = "http://" + controller.device.ipAddress + ":8060"
                controller.client = RemoteClient(url)
                val response = MediaQuery(url).send()
                // send must return a non-null response, or the !! throws NullPointerException
                // before any entry is stored.
                for (item in response!!.a as List<MediaItem>) {
                    val name = NameMatcher.match(item.title, controller.appNames)
                    // Only titles for which NameMatcher returns a non-empty name are stored.
                    // channelIds is reached through the class rather than an instance, so entries
                    // are shared, and a repeated name keeps the last item's id.
                    if (name != "") {
                        RemoteController.channelIds.put(name, item.id)
                    }
                }
            }

            5 -> {
                val activity = target as PowerSaveCastActivity<*, *>
                // When castService is null, only finish runs; otherwise casting is stopped before
                // the activity closes.
                activity.castService?.stopCasting()
                activity.finish()
            }

            // Kinds 6 to 11, apart from 10, each hand off to the screen's own back navigation or
            // finish.
            6 -> (target as DetailAlbumMediaFileActivity).navigateBack()

            7 -> (target as PreviewCastPhotoActivity).navigateBack()

            8 -> (target as LanguageActivity).finish()

            9 -> (target as PolicyActivity).finish()

            11 -> (target as ScreenMirroringActivity).navigateBack()

            12 -> {
                val fragment = target as SettingsFragment
                val context = fragment.context
                // A fragment without a context skips the check and leaves tvRate as it is.
                if (context != null) {
                    val sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
                    sharedPreferences.edit()
                    // "rated" defaults to false, so tvRate is hidden only after that flag has been
                    // stored as true in the private "data" preferences.
                    if (sharedPreferences.getBoolean("rated", false)) {
                        val tvRate: View = fragment.binding.tvRate
                        tvRate.visibility = View.GONE
                    }
                }
            }

            else -> {
                // Requests a consent-information update from the User Messaging Platform with the
                // under-age tag off. The success and failure listeners share this consentChecker
                // and initializer.
                val activity = target as SplashActivity
                val consentChecker = ConsentChecker(activity)
                val initializer = SplashInitializer(activity)
                ConsentDebugSettings.Builder(activity).setDebugGeography(1).addTestDeviceHashedId("").build()
                val builder = ConsentRequestParameters.Builder()
                builder.setTagForUnderAgeOfConsent(false)
                val parameters = builder.build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    ConsentSuccessListener(5, consentChecker, initializer),
                    ConsentFailureListener(consentChecker, initializer)
                )
                // getAndSet(true) is atomic, so only the first caller that finds consentRequested
                // false reports the result here, and it does so only if ads can already be
                // requested.
                if (consentInformation.canRequestAds() && !consentChecker.consentRequested.getAndSet(true)) {
                    initializer.onConsentResult(ConsentChecker.canRequestAds(activity))
                    Log.d("AdsConsentManager", "requestUMP: ")
                }
            }
        }
    }

    /**
     * Every kind calls target as a function that returns a File. "settings.preferences_pb" is
     * returned, while "settings.json" makes check throw IllegalStateException naming the file.
     */
    fun checkedFile(): File = when (kind) {
        else -> (target as () -> File)().apply {
            check(extension == "preferences_pb") {
                "File extension for file: $this does not match required extension for Preferences file: preferences_pb"
            }
        }
    }

    /**
     * Kinds 3 to 13 except 10 run runAction and return Unit. Kind 10 returns null when the
     * fragment has no context.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> checkedFile()

        3, 4, 5, 6, 7, 8, 9, 11, 12, 13 -> {
            runAction()
            Unit
        }

        10 -> {
            val context = (target as RemoteTvFragment).context
            if (context != null) LoadingDialog(context) else null
        }

        else -> null
    }
}
