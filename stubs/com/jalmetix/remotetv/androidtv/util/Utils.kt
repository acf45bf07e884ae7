// Stands in for the Android TV remote library's Utils (the library is not served): reads the hex pairing code.
package com.jalmetix.remotetv.androidtv.util

object Utils {
    /** The bytes a hex string spells, two digits each; NumberFormatException for a character that is no hex digit. */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { i ->
        val high = Character.digit(hex[2 * i], 16)
        val low = Character.digit(hex[2 * i + 1], 16)
        if (high < 0 || low < 0) throw NumberFormatException("Not a hex string: $hex")
        (high * 16 + low).toByte()
    }
}
