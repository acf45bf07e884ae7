/*
 * Shows the volume a cast device reports on the video preview's volume seek bar. A non-null Float
 * is scaled to a percentage. An error or a missing value tells the current device controller, when
 * one exists, that volume is unavailable, and leaves the bar at level 10.
 */
package app.cast.preview;

import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import app.connect.ConnectSession;
import ui.binding.CastVideoBinding;
import app.controller.BaseDeviceController;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity;

public final class PreviewVideoVolumeFallbackListener implements VolumeControl.VolumeListener {
    public final PreviewCastVideoActivity activity;

    public PreviewVideoVolumeFallbackListener(PreviewCastVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // The controller may be absent, so the call is guarded; the seek bar reset below runs in
        // both cases.
        BaseDeviceController controller = ConnectSession.INSTANCE.getCurrentJob();
        if (controller != null) {
            controller.onVolumeUnavailable();
        }
        // 10 is the default level used whenever no real volume is known.
        activity.getBinding().volumeSeekBar.setProgress(10);
    }

    @Override
    public final void onSuccess(Object result) {
        Float volume = (Float) result;
        if (volume != null) {
            CastVideoBinding binding = activity.getBinding();
            // Scaling by 100 then truncating: 0.333f becomes 33.3 and then progress 33.
            int progress = (int) (volume * 100);
            binding.volumeSeekBar.setProgress(progress);
        } else {
            // No volume reported: fall back to a default level
            BaseDeviceController controller = ConnectSession.INSTANCE.getCurrentJob();
            if (controller != null) {
                controller.onVolumeUnavailable();
            }
            activity.getBinding().volumeSeekBar.setProgress(10);
        }
    }
}
