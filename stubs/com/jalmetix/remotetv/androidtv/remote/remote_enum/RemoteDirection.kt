// Stands in for the Android TV remote library's RemoteDirection (the library is not served): how a key_inject
// message presses its key, with the value the protocol gives a short press.
package com.jalmetix.remotetv.androidtv.remote.remote_enum

enum class RemoteDirection(val value: Int) {
    SHORT(3),
}
