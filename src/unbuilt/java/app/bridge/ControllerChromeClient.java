/*
 * WebView chrome client that logs page console output and manages full-screen custom views for the
 * v_2 controller it is built with. Showing a custom view hides the controller's T view, adds the
 * new view to container m, and stores it in l with its callback in o. Hiding reverses those steps
 * in order. Popup windows are served by a fresh WebView that reuses this client and gets an r_2
 * client for the same controller.
 */
package app.bridge;

import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.sdk.controller.r_2;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.sdk.utils.Logger;

public final class ControllerChromeClient extends WebChromeClient {

    public final v_2 controller;

    public ControllerChromeClient(v_2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        StringBuilder sb = new StringBuilder();
        // Builds a line of the form "message -- From line N of source" for the log.
        sb.append(consoleMessage.message()).append(" -- From line ")
                .append(consoleMessage.lineNumber()).append(" of ").append(consoleMessage.sourceId());

        Logger.i("MyApplication", sb.toString());
        // Returning true marks the console message as handled by this client.
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Logger.i("Test", "onShowCustomView");
        controller.T.setVisibility(View.GONE);

        // Only one custom view at a time: if l is already set, the new view is refused by telling
        // its own callback that it was hidden.
        if (controller.l != null) {
            Logger.i("Test", "mCustomView != null");
            callback.onCustomViewHidden();
            return;
        }

        Logger.i("Test", "mCustomView == null");
        // l and o must both be stored so that onHideCustomView can later detach this view and
        // notify the same callback.
        controller.m.addView(view);
        controller.l = view;
        controller.o = callback;
        controller.m.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        Logger.i("Test", "onHideCustomView");
        // With no custom view showing there is nothing to undo; this also keeps o from being
        // notified twice.
        if (controller.l == null) {
            return;
        }

        controller.l.setVisibility(View.GONE);
        controller.m.removeView(controller.l);
        controller.l = null;
        controller.m.setVisibility(View.GONE);
        // The callback is notified only after the view is detached and l is cleared, and before T
        // is shown again.
        controller.o.onCustomViewHidden();
        controller.T.setVisibility(View.VISIBLE);
    }

    @Override
    public View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(controller.T.getContext());
        // -1 is MATCH_PARENT, so the placeholder fills its parent in both directions.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return frameLayout;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The popup gets this same chrome client, so console logging and custom views work the
        // same way inside it.
        final WebView newWindow = new WebView(view.getContext());
        newWindow.setWebChromeClient(this);
        newWindow.setWebViewClient(new r_2(controller));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWindow);
        // Sending the message hands the new WebView back to the WebView that asked for a window;
        // returning true confirms that a window was created.
        resultMsg.sendToTarget();
        Logger.i("onCreateWindow", "onCreateWindow");
        return true;
    }
}
