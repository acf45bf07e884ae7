/*
 * Another name for adconfig.AdConfig here; code using either name gets the same class.
 */
package prefs

typealias AdsPreferences = adconfig.AdConfig
