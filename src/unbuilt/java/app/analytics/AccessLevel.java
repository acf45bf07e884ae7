/*
 * Defines a fixed set of access-level constants that each carry an int value, ALL being 0 and the
 * others single-bit values, and resolves a constant's name to its shared instance.
 */
package app.analytics;

import java.io.Serializable;

import zi.ValuedEnum;

/**
 * Access level values, looked up by name with fromString.
 */
public final class AccessLevel implements ValuedEnum, Serializable
{
    public static final AccessLevel ALL         = new AccessLevel(0);

    public static final AccessLevel HIDDEN      = new AccessLevel(0x00000001);

    public static final AccessLevel LOCAL       = new AccessLevel(0x00000002);

    public static final AccessLevel GUEST       = new AccessLevel(0x00000008);

    public static final AccessLevel FAMILY      = new AccessLevel(0x00000010);

    public static final AccessLevel ACCOUNT     = new AccessLevel(0x00000020);

    public static final AccessLevel AMAZON      = new AccessLevel(0x00000040);

    public static final AccessLevel APPLICATION = new AccessLevel(0x00000080);


    // standard enum methods
    public final int value;
    /**
     * The constructor is public, so other values can be created; such instances are never returned
     * by fromString, and since equals is not overridden they never equal the constants.
     */
    public AccessLevel(int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    /**
     * Matches the exact, case-sensitive name; an unknown, differently cased or null name returns
     * null rather than throwing.
     */
    public static AccessLevel fromString(String name)
    {
        if ("ALL".equals(name)) return ALL;
        if ("HIDDEN".equals(name)) return HIDDEN;
        if ("LOCAL".equals(name)) return LOCAL;
        if ("GUEST".equals(name)) return GUEST;
        if ("FAMILY".equals(name)) return FAMILY;
        if ("ACCOUNT".equals(name)) return ACCOUNT;
        if ("AMAZON".equals(name)) return AMAZON;
        if ("APPLICATION".equals(name)) return APPLICATION;
        return null;
    }
}
