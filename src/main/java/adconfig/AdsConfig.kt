/*
 * Lets callers reach the single AdConfig object under the name AdsConfig.
 */
package adconfig

typealias AdsConfig = AdConfig
