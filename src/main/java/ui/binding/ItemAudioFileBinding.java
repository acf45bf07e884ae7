package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmetix.neomorph.NeomorphConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_audio_file_cast, a row of the audio cast list: its inner layout, the
 * duration text and the name text.
 */
public final class ItemAudioFileBinding implements ViewBinding {
    public final TextView dateText;
    public final ConstraintLayout itemLayout;
    public final TextView nameText;
    public final NeomorphConstraintLayout rootLayout;

    public ItemAudioFileBinding(NeomorphConstraintLayout rootLayout, ConstraintLayout itemLayout, TextView dateText, TextView nameText) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
