package webcompat

import android.webkit.WebView

/** Lets go of what a web view still holds once it is stopped (Android 10 and later). */
object WebViewCleaner {
    /** Drops the web view's render-process client. */
    @JvmStatic
    fun release(webView: WebView) {
        webView.setWebViewRenderProcessClient(null)
    }
}
