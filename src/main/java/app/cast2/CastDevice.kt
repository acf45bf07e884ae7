package app.cast2

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.sessions.LaunchSession

/**
 * The connected TV as CastMediaService casts to it: the local server that serves the current file,
 * and the launch and control of the media the TV plays.
 */
class CastDevice(val device: ConnectableDevice) {
    var server = FileRangeServer()
    var launchSession: LaunchSession? = null
    var mediaControl: MediaControl? = null
}
