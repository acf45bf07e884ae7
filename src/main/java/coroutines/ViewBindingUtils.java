package coroutines;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child lookup for hand-written view bindings: the id first, then the root whose children are
 * searched. Returns null when no child has the id.
 */
public final class ViewBindingUtils {
    public static View findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    public static View findChildView(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
