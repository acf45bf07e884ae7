// Stands in for the Android TV remote library's read view of RemoteTextFieldStatus (the library is not served).
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.MessageOrBuilder;

interface RemoteTextFieldStatusOrBuilder extends MessageOrBuilder {
}
