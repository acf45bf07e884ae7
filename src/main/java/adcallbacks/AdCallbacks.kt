package adcallbacks

/** The app's ad-callback router under the name MainActivity uses for it (kind 3: MainActivity's banner reload). */
typealias AdCallbacks = app.ui.events.ActivityCallbackDispatcher
