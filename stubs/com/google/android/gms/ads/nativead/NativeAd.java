// Stand-in for Google Mobile Ads' NativeAd. The stand-in network never fills, so no instance ever exists; the app
// only holds the type.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
