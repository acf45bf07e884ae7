/*
 * Extends a Glide base class and fixes its int-returning A override at 9.
 */
package app.base2;

public abstract class BaseAppGlide extends com.bumptech.glide.d_2 {
    @Override // com.bumptech.glide.d_2
    public final int A() {
        return 9;
    }
}
