package d4

/** The app's ad gateway under the name the A/B permission screen uses for it. */
typealias InterstitialAdManager = app.ads2.AdManager
