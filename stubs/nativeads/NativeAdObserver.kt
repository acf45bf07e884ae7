// The ad wrapper's native-ad loader (adloader.NativeAdLoader) under another name the app uses for it.
package nativeads

typealias NativeAdObserver = adloader.NativeAdLoader
