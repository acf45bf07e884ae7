/*
 * Lets code in package adsconfig reach the same AdConfig object by that name.
 */
package adsconfig

typealias AdsConfig = adconfig.AdConfig
