// Stand-in for Google Mobile Ads' banner view. No banner is ever loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Releases the banner; this stand-in holds none. */
    public void destroy() {
        removeAllViews();
    }
}
