// Stand-in for Google Mobile Ads' InitializationStatus (the adapters' states after MobileAds.initialize); nothing reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
