/*
 * Holds the decoded value of a byte array and serves as the field for every element it decodes.
 * The constructor first registers itself as its FieldEncoder's context, then decodes its own value
 * and the FieldConstants into elements. decodeElement turns bytes into ten signed limbs in the
 * Ed25519 layout, alternating 26 and 25 bits. Equality and hashing depend only on the decoded
 * value.
 */
package crypto.field;

import java.io.Serializable;
import java.util.Arrays;

import crypto.ed25519.Ed25519FieldElement;
import crypto.encoding.FieldEncoder;

public final class FieldElementContext implements Serializable {
    private static final long serialVersionUID = 8746587465875676L;
    public final FieldEncoder holder;
    public final Ed25519FieldElement decoded;
    public final Ed25519FieldElement elemA;
    public final Ed25519FieldElement elemB;

    public FieldElementContext(byte[] value, FieldEncoder holder) {
        this.holder = holder;
        synchronized (holder) {
            // Each FieldEncoder accepts one context; a second construction with the same holder
            // throws IllegalStateException.
            if (holder.context != null) throw new IllegalStateException("already set");
            holder.context = this;
        }
        // Registration must come first, because decodeElement builds each element with
        // holder.context.
        this.decoded = decodeElement(value);
        this.elemA = decodeElement(FieldConstants.constantA);
        this.elemB = decodeElement(FieldConstants.constantB);
        Ed25519FieldElement constC = decodeElement(FieldConstants.constantC);
        decodeElement(FieldConstants.constantD);
        Ed25519FieldElement constE = decodeElement(FieldConstants.constantE);
        Ed25519FieldElement constF = decodeElement(FieldConstants.constantF);
        decoded.subtract(constC);
        Ed25519FieldElement k = decoded.subtract(constE);
        k.multiply(constF.square());
    }

    public final Ed25519FieldElement decodeElement(byte[] value) {
        FieldEncoder holder = this.holder;
        long f = FieldEncoder.readLong(0, value);
        long q = FieldEncoder.readInt(4, value) << 6;
        long r = FieldEncoder.readInt(7, value) << 5;
        int s = FieldEncoder.readInt(10, value) << 3;
        long t = FieldEncoder.readInt(13, value) << 2;
        long u = FieldEncoder.readLong(16, value);
        long v = FieldEncoder.readInt(20, value) << 7;
        long w = s;
        long x = FieldEncoder.readInt(23, value) << 5;
        long y = FieldEncoder.readInt(26, value) << 4;
        // The mask keeps the low 23 bits of the last read, dropping the top bit of the 256-bit
        // encoding.
        long z = (FieldEncoder.readInt(29, value) & 0x7fffff) << 2;
        // Rounding carry: limb 9 ends in [-2^24, 2^24). For z = 3*2^24, c9 = 2, z becomes -2^24,
        // and f gains 38, since a unit above the top limb is worth 2^255, which equals 19 modulo
        // 2^255-19.
        long c9 = (z + 16777216) >> 25;
        f += c9 * 19;
        z -= c9 << 25;
        // Odd limbs hold 25 bits, so each carries at 2^25 into the next even limb.
        long c1 = (q + 16777216) >> 25;
        r += c1;
        long c3 = (w + 16777216) >> 25;
        t += c3;
        long c5 = (u + 16777216) >> 25;
        v += c5;
        long c7 = (x + 16777216) >> 25;
        y += c7;
        // Even limbs hold 26 bits and carry at 2^26 into the next odd limb, whose new value
        // appears in the array below.
        long h0 = (f + 33554432) >> 26;
        long h2 = (r + 33554432) >> 26;
        long h4 = (t + 33554432) >> 26;
        long h6 = (v + 33554432) >> 26;
        long h8 = (y + 33554432) >> 26;
        return new Ed25519FieldElement((FieldElementContext) holder.context, new int[]{
                (int) (f - (h0 << 26)), (int) (q - (c1 << 25) + h0),
                (int) (r - (h2 << 26)), (int) (w - (c3 << 25) + h2),
                (int) (t - (h4 << 26)), (int) (u - (c5 << 25) + h4),
                (int) (v - (h6 << 26)), (int) (x - (c7 << 25) + h6),
                (int) (y - (h8 << 26)), (int) (z + h8)
        });
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FieldElementContext)) return false;
        FieldElementContext other = (FieldElementContext) o;
        // Only the decoded value counts; two contexts with different holders but the same value
        // are equal.
        return decoded.equals(other.decoded);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(decoded.limbs);
    }
}
