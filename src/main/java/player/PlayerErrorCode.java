/*
 * Wraps an int as an EnumValue with three shared constants, 0, 1 and 2, which
 * SimplePlayerException.read assigns to its error field; getValue returns the number.
 */
package player;

import api.EnumValue;

import java.io.Serializable;

public final class PlayerErrorCode implements EnumValue, Serializable {

    public static final PlayerErrorCode CODE_ZERO = new PlayerErrorCode(0);

    public static final PlayerErrorCode CODE_ONE = new PlayerErrorCode(1);

    public static final PlayerErrorCode CODE_TWO = new PlayerErrorCode(2);

    public final int value;

    public PlayerErrorCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
