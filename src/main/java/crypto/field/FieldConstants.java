/*
 * Six byte-array constants built from hex strings when the class loads. FieldElementContext
 * decodes each of them in its constructor: A and B become its elemA and elemB, which CurvePoint
 * passes to all four of its tables, and C, E and F feed constructor arithmetic.
 */
package crypto.field;

import com.facebook.appevents.g_2;

public abstract class FieldConstants {
    public static final byte[] constantA =
            g_2.hexToBytes("0000000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] constantB =
            g_2.hexToBytes("0100000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] constantC =
            g_2.hexToBytes("0200000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] constantD =
            g_2.hexToBytes("0400000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] constantE =
            g_2.hexToBytes("0500000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] constantF =
            g_2.hexToBytes("0800000000000000000000000000000000000000000000000000000000000000");
}
