/*
 * Wraps the channel list layout, whose root is itself the RecyclerView, so rcvChannel and getRoot
 * return the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.universalcontrol.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentChannelBinding implements ViewBinding {
    public final RecyclerView rcvChannel;

    public FragmentChannelBinding(RecyclerView recyclerView) {
        this.rcvChannel = recyclerView;
    }

    /**
     * Inflates fragment_channel, whose root is the list itself.
     */
    public static FragmentChannelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The cast holds only while the layout's root element is a RecyclerView; passing false
        // keeps the view detached, with the parent only supplying layout parameters.
        return new FragmentChannelBinding((RecyclerView) layoutInflater.inflate(R.layout.fragment_channel, viewGroup, false));
    }

    @Override
    public final View getRoot() {
        return this.rcvChannel;
    }
}
