/*
 * Wraps an int as an EnumValue, with six shared constants for 0 through 5 that
 * SimplePlayerStatus.read hands out; getValue returns the wrapped number.
 */
package player;

import api.EnumValue;

import java.io.Serializable;

public final class PlayerCondition implements EnumValue, Serializable {

    public static final PlayerCondition CONDITION_ZERO = new PlayerCondition(0);

    public static final PlayerCondition CONDITION_ONE = new PlayerCondition(1);

    public static final PlayerCondition CONDITION_TWO = new PlayerCondition(2);

    public static final PlayerCondition CONDITION_THREE = new PlayerCondition(3);

    public static final PlayerCondition CONDITION_FOUR = new PlayerCondition(4);

    public static final PlayerCondition CONDITION_FIVE = new PlayerCondition(5);

    public final int value;

    /**
     * The constructor is public, so instances beyond the six constants can exist, holding any int
     * without a range check.
     */
    public PlayerCondition(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
