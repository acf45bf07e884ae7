/*
 * Listens for device list changes and resizes the popup while it is showing. kind picks the popup
 * type: 0 treats popup as a ListPopupWindow and any other value treats it as a Dialog. Here anchor
 * is used as a Context for resource lookups.
 */
package app.devicepicker;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import app.analytics.ResourceHelper;
import app.events.DeviceListListener;

public final class DevicePopupController extends DeviceListListener
{
    public int kind;
    public Object popup;
    public Object anchor;
    public Object adapter;

    public DevicePopupController(final int type)
    {
        this.kind = type;
        // The adapter field holds the PopupDismissListener built for this controller.
        this.adapter = new PopupDismissListener(this);
    }

    public DevicePopupController(final int type, final int variant)
    {
        // Type 1 gives kind 1, and every other type gives kind 0.
        this(type != 1 ? 0 : 1);
    }
    
    @Override
    public final boolean isShowing() {
        int i = this.kind;
        switch (i)
        {
            case 0:
                return this.popup != null && ((ListPopupWindow)this.popup).isShowing();
            default:
                return this.popup != null && ((Dialog)this.popup).isShowing();
        }
    }

    @Override
    public final void onDeviceListChanged()
    {
        int type = this.kind;
        switch (type)
        {
            case 0:
                if (isShowing())
                {
                    // -2 is the wrap-content height, so a non-empty list sizes to its rows, while
                    // an empty one gets the popupWindowMinHeight dimension. show() then applies
                    // the new height to the open popup.
                    if (((ListPopupWindow)popup).getListView().getAdapter().getCount() > 0)
                    {
                        ((ListPopupWindow)popup).setHeight(-2);
                    } else
                    {
                        ((ListPopupWindow)this.popup).setHeight(((Context)anchor).getResources().getDimensionPixelSize(ResourceHelper.getResourceId("dimen", "popupWindowMinHeight")));
                    }
                    ((ListPopupWindow)popup).show();
                }
            case 1:;
        }
    }
}
