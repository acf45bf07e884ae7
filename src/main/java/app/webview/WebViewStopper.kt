/*
 * Runnable holding a single WebView; its run method performs the teardown steps in a fixed order.
 */
package app.webview

import android.os.Build
import android.webkit.WebView
import webcompat.WebViewCleaner

/** Stops, clears and destroys the web view, ignoring any failure. */
class WebViewStopper(private val webView: WebView) : Runnable {
    override fun run() {
        try {
            webView.stopLoading()
            // WebViewCleaner.release is called only from API 29 (Q) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebViewCleaner.release(webView)
            }
            webView.loadData("", null, null)
            webView.destroy()
        } catch (ignored: Throwable) {}
    }
}
