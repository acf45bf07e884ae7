/*
 * Gates, loads and shows one shared interstitial and a banner layout, and adds app-signature
 * hashing and RSA signature checks. All ad state lives in the companion object. interstitialAd
 * holds the loaded ad, isInterstitialLoading blocks duplicate loads, and lastInterstitialTime
 * together with a remote-config interval spaces out shows. showInterstitialAd either hands the
 * cached ad to AdManager, or runs onDismiss at once and starts a reload through
 * loadBackInterstitial. A "Test Ad" flag in MY_PRE turns off the remote ad keys and the banner,
 * and subclasses must supply the view-drag callbacks.
 */
package app.ads

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adconfig.AdConfig
import app.ads2.AdManager
import app.callbacks.InterstitialLoadCallback
import app.callbacks.InterstitialShowCallback
import app.ui.BaseActivity
import com.amazic.ads.service.AdmobApi
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvevel.remotecontrol.universalcontrol.R
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

abstract class AdHelper {
    companion object {
        /**
         * Shared cached interstitial. Loads are skipped while it is non-null, and a show happens
         * only when it is set.
         */
        var interstitialAd: InterstitialAd? = null
        /**
         * Set before each load request so that later calls return early while a load is in flight.
         */
        var isInterstitialLoading = false
        /**
         * Epoch milliseconds compared with the current time in isInterstitialIntervalElapsed. At 0
         * the first check passes for any realistic interval.
         */
        var lastInterstitialTime: Long = 0
        var startTime: Long = 0

        fun loadBackInterstitial(context: Context) {
            // Returns without loading when the inter_back key is off, an ad is already cached, or
            // a load is in flight.
            if (!isRemoteAdEnabled(context, "inter_back") || interstitialAd != null || isInterstitialLoading) {
                return
            }
            isInterstitialLoading = true
            // Requests a load with the ID list named inter_back, and the callback object receives
            // the result.
            AdManager.getInstance().loadInterstitial(context, AdmobApi.getInstance().getListIDByName("inter_back"), InterstitialLoadCallback())
        }

        fun isInterstitialIntervalElapsed(context: BaseActivity<*>): Boolean {
            // The stored interval is in seconds and defaults to 0. For example, 30 gives 30000 ms,
            // so a show 20000 ms after lastInterstitialTime is refused, and because the test is
            // strict, exactly 30000 ms is refused too.
            return System.currentTimeMillis() - lastInterstitialTime > context.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getLong("interval_interstitial_from_start", 0L) * 1000
        }

        /**
         * Joins a Base64 SHA-1 digest of each signing certificate with colons. Returns an empty
         * string if the package or the algorithm is not found.
         */
        fun getAppSignatureHash(context: Context): String {
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                val builder = StringBuilder()
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in info.signatures) {
                    digest.update(signature.toByteArray())
                    // digest() also resets the digest, so each entry covers one signature only.
                    // Base64.DEFAULT adds a line break to each entry.
                    builder.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                    builder.append(":")
                }
                if (builder.length > 0) {
                    // Drops the trailing colon. With no signatures the result stays empty.
                    builder.setLength(builder.length - 1)
                }
                return builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        /**
         * Takes a PEM or bare Base64 X.509 RSA key. Only newlines and the header and footer lines
         * are stripped before decoding, so malformed input throws from decode or generatePublic.
         */
        fun parsePublicKey(publicKeyPem: String): PublicKey {
            var key = publicKeyPem.replace("\n", "")
            key = key.replace("-----BEGIN PUBLIC KEY-----", "")
            key = key.replace("-----END PUBLIC KEY-----", "")
            val keyBytes = Base64.decode(key, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(spec)
        }

        fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
            try {
                val sig = java.security.Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(data.toByteArray(Charsets.UTF_8))
                // The signature must be URL-safe Base64. Any decode or verification exception,
                // including one from a null key, yields false.
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                return sig.verify(signatureBytes)
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Clears the container, then adds the banner layout and calls onLoaded unless the Test Ad
         * flag is set. In that case the container stays empty and onLoaded is never called.
         */
        fun showBannerAd(adContainer: FrameLayout, onLoaded: () -> Any?) {
            // Runs before removeAllViews because destroyAdViews finds the AdView only by walking
            // the container's current children.
            destroyAdViews(adContainer)
            adContainer.removeAllViews()
            AdConfig.getInstance()
            if (!adContainer.context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false)) {
                val inflatedView = LayoutInflater.from(adContainer.context).inflate(R.layout.layout_banner, null)
                adContainer.addView(inflatedView)
                onLoaded()
            }
        }

        fun showInterstitialAd(context: BaseActivity<*>, onDismiss: () -> Any?) {
            // Without an elapsed interval or a cached ad, the caller continues at once and a load
            // is attempted for the next show.
            if (!isInterstitialIntervalElapsed(context) || interstitialAd == null) {
                onDismiss()
                loadBackInterstitial(context)
                return
            }
            // onDismiss is handed to the show callback instead of being called here.
            AdManager.getInstance().showInterstitial(context, InterstitialShowCallback(context, onDismiss), interstitialAd)
        }

        /**
         * show and runAfterAd both just forward to showInterstitialAd.
         */
        fun show(activity: BaseActivity<*>, onDismiss: () -> Any?) = showInterstitialAd(activity, onDismiss)

        fun runAfterAd(activity: BaseActivity<*>, onDismiss: () -> Any?) = showInterstitialAd(activity, onDismiss)

        /**
         * Returns false whenever the Test Ad flag is set. Otherwise it reads the key from remote
         * config and treats a missing key as enabled.
         */
        fun isRemoteAdEnabled(context: Context, key: String): Boolean {
            AdConfig.getInstance()
            if (context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false)) {
                return false
            }
            return context.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getBoolean(key, true)
        }

        /**
         * Depth-first walk. At each level it destroys the first AdView found and stops scanning
         * that level, and any ViewGroups before that AdView are searched recursively.
         */
        fun destroyAdViews(container: ViewGroup) {
            // Children are copied into a list first, so the walk does not read childCount again
            // while iterating.
            val targetView = (0 until container.childCount).map(container::getChildAt).iterator()
            while (targetView.hasNext()) {
                val child = targetView.next()
                if (child is com.google.android.gms.ads.AdView) {
                    child.destroy()
                    break
                } else if (child is ViewGroup) {
                    destroyAdViews(child)
                }
            }
        }
    }

    /**
     * Both range hooks return 0 unless a subclass overrides them.
     */
    open fun getViewDragRange(child: View): Int {
        return 0
    }

    open fun getEdgeDragRange(): Int {
        return 0
    }

    abstract fun tryCaptureView(pointerId: Int, capturedChild: View): Boolean
    abstract fun clampViewPositionHorizontal(child: View, finalLeft: Int): Int
    abstract fun clampViewPositionVertical(child: View, finalTop: Int): Int

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)
    abstract fun onViewDragStateChanged(state: Int)

    open fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {}
    open fun onEdgeTouched(edgeFlags: Int, touchedView: View) {}
    open fun onEdgeDragEnded() {}
}
