/*
 * Command response listener shared by the audio and video preview screens. It hides the host's
 * loading indicator once the device answers. Success and error do the same thing, so loading ends
 * whatever the outcome. The kind value picks which activity type the host is cast to.
 */
package app.cast.preview;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import app.cast.PowerSaveCastActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity;

public final class PreviewHostResponseListener implements ResponseListener {
    // 0 for the audio preview host, anything else for the video preview host
    public final int kind;
    public final PowerSaveCastActivity host;

    /**
     * Callers must pair kind with the right host type; the cast in each callback depends on it.
     */
    public PreviewHostResponseListener(PowerSaveCastActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        int kind = this.kind;
        // A kind of 0 with a host that is not the audio activity, or any other kind with a host
        // that is not the video activity, throws ClassCastException.
        switch (kind) {
            case 0:
                ((PreviewCastAudioActivity) host).hideLoading();
                return;
            default:
                ((PreviewCastVideoActivity) host).hideLoading();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        // The result value is ignored; only the fact that the command finished matters.
        switch (kind) {
            case 0:
                ((PreviewCastAudioActivity) host).hideLoading();
                return;
            default:
                ((PreviewCastVideoActivity) host).hideLoading();
                return;
        }
    }
}
