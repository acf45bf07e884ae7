// Stand-in for the Neomorph UI library's NeomorphConstraintLayout (com.jalmetix.neomorph, not served):
// a plain ConstraintLayout; the soft-shadow look is left to the layout's background.
package com.jalmetix.neomorph;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NeomorphConstraintLayout extends ConstraintLayout {
    public NeomorphConstraintLayout(Context context) {
        super(context);
    }

    public NeomorphConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeomorphConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
