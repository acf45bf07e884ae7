/*
 * Wraps an int as an EnumValue with eight shared constants for 0 through 7, which
 * SimplePlayerStatus.read picks by the number it decodes; getValue returns the number.
 */
package player;

import api.EnumValue;

import java.io.Serializable;

public final class PlayerState implements EnumValue, Serializable {

    public static final PlayerState STATE_ZERO = new PlayerState(0);

    public static final PlayerState STATE_ONE = new PlayerState(1);

    public static final PlayerState STATE_TWO = new PlayerState(2);

    public static final PlayerState STATE_THREE = new PlayerState(3);

    public static final PlayerState STATE_FOUR = new PlayerState(4);

    public static final PlayerState STATE_FIVE = new PlayerState(5);

    public static final PlayerState STATE_SIX = new PlayerState(6);

    public static final PlayerState STATE_SEVEN = new PlayerState(7);

    public final int value;

    /**
     * Public, so callers may build states outside 0 to 7; nothing here checks the range.
     */
    public PlayerState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
