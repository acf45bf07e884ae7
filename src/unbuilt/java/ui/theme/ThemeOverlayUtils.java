/*
 * Wraps a Context in a ThemeOverlayContext carrying the style named by the materialThemeOverlay
 * attribute, then applies the view's own theme attribute on top of it. The given context comes
 * back unchanged when that attribute resolves to 0, or when the context is already a
 * ThemeOverlayContext for the same style, so repeated calls do not nest wrappers.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalvevel.remotecontrol.universalcontrol.R;

import contexts.ThemeOverlayContext;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs;
    public static final int[] materialOverlayAttrs;

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        materialOverlayAttrs = new int[]{R.attr.materialThemeOverlay};
    }

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayThemeResId = 0;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
        // The value is copied out before recycle, because a recycled TypedArray must not be read.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean isAlreadyWrapped = context instanceof ThemeOverlayContext;
        if (isAlreadyWrapped && ((ThemeOverlayContext) context).themeResId == resourceId) {
            overlayThemeResId = 1;
        }
        if (resourceId != 0) {
            if (overlayThemeResId == 0) {
                Context themedContext = new ThemeOverlayContext(context, resourceId);
                TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
                // Index 0 is android:theme and index 1 is the app's theme attribute, in the order
                // of themeAttrs. android:theme is used first, and the other only when it is 0.
                // applyStyle with force true lets it override values the overlay set.
                int themeResId = themeAttributes.getResourceId(0, 0);
                int androidThemeResId = themeAttributes.getResourceId(1, 0);
                themeAttributes.recycle();
                int themeToApply = themeResId;
                if (themeToApply == 0) {
                    themeToApply = androidThemeResId;
                }
                if (themeToApply != 0) {
                    themedContext.getTheme().applyStyle(themeToApply, true);
                }
                return themedContext;
            }
        }
        return context;
    }
}
