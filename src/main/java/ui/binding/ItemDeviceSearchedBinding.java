/*
 * Holds the views of one row in the list of found TVs, its name and its IP address, each passed in
 * already found.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.jalmetix.neomorph.NeomorphConstraintLayout;
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_device_searched, one TV found on the network.
 */
public final class ItemDeviceSearchedBinding implements ViewBinding {
    public final NeomorphConstraintLayout rootLayout;
    public final TextView tvIpAddressDevice;
    public final MovableText tvNameDevice;

    /**
     * Name and address are views of different types, so their arguments cannot be swapped by
     * mistake.
     */
    public ItemDeviceSearchedBinding(NeomorphConstraintLayout rootLayout, TextView tvIpAddressDevice, MovableText tvNameDevice) {
        this.rootLayout = rootLayout;
        this.tvIpAddressDevice = tvIpAddressDevice;
        this.tvNameDevice = tvNameDevice;
    }

    /**
     * Returns the NeomorphConstraintLayout passed first, the row's top view.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
