// The ad wrapper's native-ad loader (adloader.NativeAdLoader) under another name the app uses for it.
package g4

typealias NativeAdLoader = adloader.NativeAdLoader
