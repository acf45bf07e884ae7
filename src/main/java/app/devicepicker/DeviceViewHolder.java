/*
 * Plain holder for the radio button, icon, title and subtitle views that make up one device row.
 */
package app.devicepicker;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public final class DeviceViewHolder {

    public RadioButton checkBox;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
