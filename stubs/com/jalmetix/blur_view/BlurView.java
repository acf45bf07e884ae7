// Stand-in for the BlurView UI library (com.jalmetix.blur_view, not served): a plain FrameLayout
// that does not blur. q(root) hands back the settings the caller fills in (l: frame background,
// a: blur radius); they are kept and not drawn.
package com.jalmetix.blur_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final Config config = new Config();

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets up blurring of root's content behind this view; returns its settings. */
    public Config q(ViewGroup root) {
        return config;
    }

    public static final class Config {
        /** Drawable drawn behind the blurred content. */
        public Drawable l;
        /** Blur radius. */
        public float a;
    }
}
