/*
 * Gives adconfig.AdConfig a second name in this package, so either name means one type.
 */
package e4

typealias AdConfigManager = adconfig.AdConfig
