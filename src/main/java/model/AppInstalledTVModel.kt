/*
 * Icon and code pair; label sits outside equality and hashing.
 */
package model

data class AppInstalledTVModel(val icon: Int, val code: String) {
    var label: String = ""
}
