// Stands in for the Android TV remote library's read view of RemoteSetVolumeLevel (the library is not served):
// nothing reads the message through it, so it adds nothing to MessageOrBuilder.
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.MessageOrBuilder;

interface RemoteSetVolumeLevelOrBuilder extends MessageOrBuilder {
}
