/*
 * Plain mutable holder for two z_2 values, first and second.
 */
package app.device;

import androidx.appcompat.widget.z_2;

public final class ViewPair {
    public z_2 first;
    public z_2 second;
}
