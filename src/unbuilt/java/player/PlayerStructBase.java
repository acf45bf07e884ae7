/*
 * Collects prebuilt MessageHeader constants, each pairing a type code with a field id; the type
 * codes match the ones the read methods test: 12 struct, 8 32-bit integer, 10 64-bit integer, 11
 * string and 2 boolean.
 */
package player;

import codec.MessageHeader;

import java.io.Serializable;

public abstract class PlayerStructBase implements Serializable {

    public static final MessageHeader structFieldOne = new MessageHeader((byte) 12, (short) 1);
    public static final MessageHeader structFieldTwo = new MessageHeader((byte) 12, (short) 1);
    public static final MessageHeader intField = new MessageHeader((byte) 8, (short) 1);
    public static final MessageHeader longField = new MessageHeader((byte) 10, (short) 2);
    public static final MessageHeader stringFieldOne = new MessageHeader((byte) 11, (short) 1);
    public static final MessageHeader stringFieldTwo = new MessageHeader((byte) 11, (short) 2);
    public static final MessageHeader boolFieldThree = new MessageHeader((byte) 2, (short) 3);
    public static final MessageHeader boolFieldFour = new MessageHeader((byte) 2, (short) 4);
    public static final MessageHeader stringFieldFive = new MessageHeader((byte) 11, (short) 5);

}
