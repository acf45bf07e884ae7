// Stand-in for Google Mobile Ads' LoadAdError: the error a failed ad load reports. The ad stand-ins report their
// failures with no error object (null), so nothing here is read.
package com.google.android.gms.ads;

public class LoadAdError {
}
