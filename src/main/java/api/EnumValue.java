package api;

/**
 * A value class that stands for one wire value, as the player's value classes do.
 */
public interface EnumValue {
    int getValue();
}
