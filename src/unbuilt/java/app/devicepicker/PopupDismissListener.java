/*
 * Bridges a dialog dismissal to the owner's anchor, casting it to a popup-window dismiss listener
 * and forwarding the call when an anchor is set.
 */
package app.devicepicker;

import android.content.DialogInterface;
import android.widget.PopupWindow;

public final class PopupDismissListener implements DialogInterface.OnDismissListener
{
    public final DevicePopupController owner;
    public PopupDismissListener(final DevicePopupController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        PopupWindow.OnDismissListener listener = (PopupWindow.OnDismissListener)this.owner.anchor;
        // A null anchor makes the dismissal a no-op.
        if (listener != null)
        {
            listener.onDismiss();
        }
    }
}
