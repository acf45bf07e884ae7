// The ad wrapper's ad callback (z3.AdCallback2) under the other name the app uses for it.
package adcallback

typealias AdCallback2 = z3.AdCallback2
