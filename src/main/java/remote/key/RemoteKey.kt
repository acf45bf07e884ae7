package remote.key

/** The Roku remote's keys, each under its name in the TV's External Control Protocol (`/keypress/<value>`). */
enum class RemoteKey(val value: String) {
    POWER_OFF("PowerOff"),
    HOME("Home"),
    REV("Rev"),
    FWD("Fwd"),
    PLAY("Play"),
    SELECT("Select"),
    LEFT("Left"),
    RIGHT("Right"),
    DOWN("Down"),
    UP("Up"),
    BACK("Back"),
    INFO("Info"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_UP("VolumeUp"),
    CHANNELUP("ChannelUp"),
    CHANNELDOWN("ChannelDown"),
}
