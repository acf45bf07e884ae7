// Stands in for the Android TV remote library's RemoteAppInfo message (the library is not served): only the type
// that RemoteImeKeyInjectOrBuilder names; nothing in the project builds or reads one.
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.GeneratedMessageV3;

public abstract class RemoteAppInfo extends GeneratedMessageV3 implements RemoteAppInfoOrBuilder {
}
