// The ad wrapper's native-ad loader (adloader.NativeAdLoader) under two more names the app uses for it.
package lifecycle

typealias LifecycleAdLoader = adloader.NativeAdLoader
typealias ActivityActionCallback = adloader.NativeAdLoader
