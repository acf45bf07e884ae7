package r3

/** A value holder (kind 12: the splash's chosen ad type, an app.ads2.AdType). */
class ActivityActionCallback(val kind: Int) {
    var value: Any? = null
}
