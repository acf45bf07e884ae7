// Stand-in for Google Mobile Ads' InterstitialAd. The stand-in network never fills, so no instance ever exists;
// the app only holds the type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
