/*
 * Wraps an int as an EnumValue with two shared constants, 0 and 1; getValue returns the wrapped
 * number, and the public constructor allows other values too.
 */
package player;

import api.EnumValue;

import java.io.Serializable;

public final class PlaybackFlag implements EnumValue, Serializable {

    public static final PlaybackFlag VALUE_ZERO = new PlaybackFlag(0);

    public static final PlaybackFlag VALUE_ONE = new PlaybackFlag(1);

    public final int value;

    public PlaybackFlag(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
