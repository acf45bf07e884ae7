/*
 * Arithmetic on integers modulo 2^255 - 19, each held as ten signed int limbs. add and subtract
 * work limb by limb without carrying. multiply and invert (which squares) widen to long, fold
 * products past 2^255 back in with a factor of 19, and share carry() to return limbs to
 * alternating 26/25-bit widths. square (which inverts) is a fixed chain of those two calls.
 * squareTimes is a mask-based select. equals and hashCode work on FieldEncoder's 32-byte encoding.
 * Every operation returns a new element with this element's context.
 */
package crypto.ed25519;

import com.facebook.appevents.g_2;

import java.util.Arrays;

import crypto.encoding.FieldEncoder;
import crypto.field.FieldElementContext;
import crypto.field.FieldElementOp;

public final class Ed25519FieldElement extends FieldElementOp {
   public static final byte[] encodingBuffer = new byte[32];
   /**
    * Limb i has weight 2^0, 2^26, 2^51, 2^77, 2^102, 2^128, 2^153, 2^179, 2^204 and 2^230 in turn.
    * After carry(), even limbs hold about 26 signed bits and odd limbs about 25, and any limb may
    * be negative.
    */
   public final int[] limbs;

   public Ed25519FieldElement(FieldElementContext context, int[] limbs) {
      super(context);
      // Exactly ten limbs are required; the array is stored as given, not copied, so callers must
      // not change it afterwards.
      if (limbs.length != 10) {
         throw new IllegalArgumentException("Invalid radix-2^51 representation");
      }
      this.limbs = limbs;
   }

   @Override
   public Ed25519FieldElement add(FieldElementOp other) {
      int[] otherLimbs = ((Ed25519FieldElement)other).limbs;
      int[] result = new int[10];

      // No carry is done; for example, 2^25 + 2^25 gives a limb of 2^26, wider than its slot,
      // until a later multiply or invert runs carry().
      for(int i = 0; i < 10; ++i) {
         result[i] = this.limbs[i] + otherLimbs[i];
      }

      return new Ed25519FieldElement(this.context, result);
   }

   // Branch-free select: returns a copy of other when flag is 1 and of this when flag is 0.
   @Override
   public Ed25519FieldElement squareTimes(FieldElementOp other, int flag) {
      Ed25519FieldElement otherElement = (Ed25519FieldElement)other;
      // With flag 1 the mask is -1 (all bits set); with flag 0 it is 0. flag must be one of those
      // two values.
      int mask = -flag;
      int[] result = new int[10];

      for(int i = 0; i < 10; ++i) {
         result[i] = this.limbs[i];
         int[] current = this.limbs;
         // a ^ ((a ^ b) & mask) gives b under an all-ones mask and a under a zero mask, with no
         // branch on flag.
         result[i] ^= (current[i] ^ otherElement.limbs[i]) & mask;
      }

      return new Ed25519FieldElement(this.context, result);
   }

   // Raises this element to 2^255 - 21 (p - 2), i.e. computes its multiplicative inverse;
   // invert() performs a single squaring.
   @Override
   public Ed25519FieldElement square() {
      // Because invert squares, z2 = x^2. Squaring z2 twice gives x^8, so z9 = x^9 and z11 = x^11.
      // Squaring z11 gives x^22, and multiplying by z9 gives z2_5_0 = x^31 = x^(2^5 - 1).
      Ed25519FieldElement z2 = this.invert();
      Ed25519FieldElement z9 = this.multiply(z2.invert().invert());
      Ed25519FieldElement z11 = z2.multiply(z9);
      Ed25519FieldElement z2_5_0 = z9.multiply(z11.invert());
      Ed25519FieldElement t = z2_5_0.invert();

      // Five squarings in all (one before the loop, four in it) shift the exponent left by 5, and
      // multiplying by z2_5_0 then gives x^(2^10 - 1). The later blocks follow the same pattern
      // with 10, 20, 10, 50, 100, 50 and 5 squarings.
      for(int i = 1; i < 5; ++i) {
         t = t.invert();
      }

      Ed25519FieldElement z2_10_0 = t.multiply(z2_5_0);
      t = z2_10_0.invert();

      for(int i = 1; i < 10; ++i) {
         t = t.invert();
      }

      Ed25519FieldElement z2_20_0 = t.multiply(z2_10_0);
      t = z2_20_0.invert();

      for(int i = 1; i < 20; ++i) {
         t = t.invert();
      }

      // t is x^(2^40 - 1) before this squaring; ten squarings and z2_10_0 then reach x^(2^50 - 1).
      t = t.multiply(z2_20_0).invert();

      for(int i = 1; i < 10; ++i) {
         t = t.invert();
      }

      Ed25519FieldElement z2_50_0 = t.multiply(z2_10_0);
      t = z2_50_0.invert();

      for(int i = 1; i < 50; ++i) {
         t = t.invert();
      }

      Ed25519FieldElement z2_100_0 = t.multiply(z2_50_0);
      t = z2_100_0.invert();

      for(int i = 1; i < 100; ++i) {
         t = t.invert();
      }

      t = t.multiply(z2_100_0).invert();

      for(int i = 1; i < 50; ++i) {
         t = t.invert();
      }

      t = t.multiply(z2_50_0).invert();

      // Five final squarings give x^(2^255 - 32), and multiplying by z11 (x^11) gives x^(2^255 -
      // 21). Zero maps to zero, since no step divides.
      for(int i = 1; i < 5; ++i) {
         t = t.invert();
      }

      return t.multiply(z11);
   }

   @Override
   public Ed25519FieldElement multiply(FieldElementOp other) {
      int[] g = ((Ed25519FieldElement)other).limbs;
      int[] f = this.limbs;
      int g0 = g[0];
      int g1 = g[1];
      int g2 = g[2];
      int g3 = g[3];
      int g4 = g[4];
      int g5 = g[5];
      int g6 = g[6];
      int g7 = g[7];
      int g8 = g[8];
      int g9 = g[9];
      // A product f_i*g_j with i + j >= 10 lands at weight 2^255 or higher, and 2^255 ≡ 19, so it
      // is added into limb i + j - 10 scaled by 19.
      int g1_19 = g1 * 19;
      int g2_19 = g2 * 19;
      int g3_19 = g3 * 19;
      int g4_19 = g4 * 19;
      int g5_19 = g5 * 19;
      int g6_19 = g6 * 19;
      int g7_19 = g7 * 19;
      int g8_19 = g8 * 19;
      int g9_19 = g9 * 19;
      int f0 = f[0];
      int f1 = f[1];
      int f2 = f[2];
      int f3 = f[3];
      int f4 = f[4];
      int f5 = f[5];
      int f6 = f[6];
      int f7 = f[7];
      int f8 = f[8];
      int f9 = f[9];
      // For even-indexed h, a term whose two indices are both odd carries one extra bit. For
      // example, limbs 1 and 1 weigh 2^26 * 2^26 = 2^52, while h2 weighs 2^51, so the odd f limb
      // is doubled.
      int f1_2 = f1 * 2;
      int f3_2 = f3 * 2;
      int f5_2 = f5 * 2;
      int f7_2 = f7 * 2;
      int f9_2 = f9 * 2;

      // Schoolbook product with the high limbs folded back using 2^255 = 19 (mod p).
      long h0 = (long)f0 * g0 + (long)f1_2 * g9_19 + (long)f2 * g8_19 + (long)f3_2 * g7_19 + (long)f4 * g6_19
            + (long)f5_2 * g5_19 + (long)f6 * g4_19 + (long)f7_2 * g3_19 + (long)f8 * g2_19 + (long)g1_19 * f9_2;
      long h2 = (long)f0 * g2 + (long)f1_2 * g1 + (long)f2 * g0 + (long)f3_2 * g9_19 + (long)f4 * g8_19
            + (long)f5_2 * g7_19 + (long)f6 * g6_19 + (long)f7_2 * g5_19 + (long)f8 * g4_19 + (long)g3_19 * f9_2;
      long h3 = (long)f0 * g3 + (long)f1 * g2 + (long)f2 * g1 + (long)f3 * g0 + (long)f4 * g9_19
            + (long)f5 * g8_19 + (long)f6 * g7_19 + (long)f7 * g6_19 + (long)f8 * g5_19 + (long)g4_19 * f9;
      long h4 = (long)f0 * g4 + (long)f1_2 * g3 + (long)f2 * g2 + (long)f3_2 * g1 + (long)f4 * g0
            + (long)f5_2 * g9_19 + (long)f6 * g8_19 + (long)f7_2 * g7_19 + (long)f8 * g6_19 + (long)g5_19 * f9_2;
      long h6 = (long)f0 * g6 + (long)f1_2 * g5 + (long)f2 * g4 + (long)f3_2 * g3 + (long)f4 * g2
            + (long)f5_2 * g1 + (long)f6 * g0 + (long)f7_2 * g9_19 + (long)f8 * g8_19 + (long)f9_2 * g7_19;
      long h7 = (long)f0 * g7 + (long)f1 * g6 + (long)f2 * g5 + (long)f3 * g4 + (long)f4 * g3
            + (long)f5 * g2 + (long)f6 * g1 + (long)f7 * g0 + (long)f8 * g9_19 + (long)f9 * g8_19;
      long h8 = (long)f0 * g8 + (long)f1_2 * g7 + (long)f2 * g6 + (long)f3_2 * g5 + (long)f4 * g4
            + (long)f5_2 * g3 + (long)f6 * g2 + (long)f7_2 * g1 + (long)f8 * g0 + (long)f9_2 * g9_19;
      long h9 = (long)f0 * g9 + (long)f1 * g8 + (long)f2 * g7 + (long)f3 * g6 + (long)f4 * g5
            + (long)f5 * g4 + (long)f6 * g3 + (long)f7 * g2 + (long)f8 * g1 + (long)g0 * f9;

      // Adding 2^25 before the shift rounds to the nearest multiple, leaving h0 in [-2^25, 2^25).
      // For example, h0 = 2^26 - 3 gives carry0 = 1 and leaves h0 = -3.
      long carry0 = h0 + 33554432L >> 26;
      // h1 and h5 are formed after carry0 and carry4, so those carries go straight into their
      // sums; the rest of the chain runs in carry().
      long h1 = (long)f0 * g1 + (long)f1 * g0 + (long)f2 * g9_19 + (long)f3 * g8_19 + (long)f4 * g7_19
            + (long)f5 * g6_19 + (long)f6 * g5_19 + (long)f7 * g4_19 + (long)f8 * g3_19 + (long)g2_19 * f9 + carry0;
      h0 -= carry0 << 26;
      long carry4 = h4 + 33554432L >> 26;
      long h5 = (long)f0 * g5 + (long)f1 * g4 + (long)f2 * g3 + (long)f3 * g2 + (long)f4 * g1
            + (long)f5 * g0 + (long)f6 * g9_19 + (long)f7 * g8_19 + (long)f8 * g7_19 + (long)g6_19 * f9 + carry4;
      h4 -= carry4 << 26;

      return carry(h0, h1, h2, h3, h4, h5, h6, h7, h8, h9);
   }

   // Squares this element.
   @Override
   public Ed25519FieldElement invert() {
      int[] f = this.limbs;
      int f0 = f[0];
      int f1 = f[1];
      int f2 = f[2];
      int f3 = f[3];
      int f4 = f[4];
      int f5 = f[5];
      int f6 = f[6];
      int f7 = f[7];
      int f8 = f[8];
      int f9 = f[9];
      // When squaring, each cross product f_i*f_j with i ≠ j occurs twice, hence the doubled
      // values. 38 = 2*19 joins that doubling, or the odd-odd extra bit, with the fold at 2^255;
      // for example, f5*f5 weighs 2^256 = 2 * 2^255, adding 38*f5*f5 to h0.
      int f0_2 = f0 * 2;
      int f1_2 = f1 * 2;
      int f3_2 = f3 * 2;
      int f5_2 = f5 * 2;
      int f4_2 = f4 * 2;
      int f6_2 = f6 * 2;
      int f2_2 = f2 * 2;
      int f5_38 = f5 * 38;
      int f6_19 = f6 * 19;
      int f7_38 = f7 * 38;
      int f8_19 = f8 * 19;
      int f7_2 = f7 * 2;
      int f9_38 = f9 * 38;

      long h0 = (long)f0 * f0 + (long)f1_2 * f9_38 + (long)f2_2 * f8_19 + (long)f3_2 * f7_38 + (long)f4_2 * f6_19
            + (long)f5_38 * f5;
      long h2 = (long)f0_2 * f2 + (long)f1 * f1_2 + (long)f3_2 * f9_38 + (long)f4_2 * f8_19 + (long)f5_2 * f7_38
            + (long)f6_19 * f6;
      long h3 = (long)f0_2 * f3 + (long)f1_2 * f2 + (long)f4 * f9_38 + (long)f5_2 * f8_19 + (long)f6 * f7_38;
      long h4 = (long)f0_2 * f4 + (long)f1_2 * f3_2 + (long)f2 * f2 + (long)f5_2 * f9_38 + (long)f6_2 * f8_19
            + (long)f7_38 * f7;
      long h6 = (long)f0_2 * f6 + (long)f1_2 * f5_2 + (long)f2_2 * f4 + (long)f3 * f3_2 + (long)f7_2 * f9_38
            + (long)f8_19 * f8;
      long h7 = (long)f0_2 * f7 + (long)f1_2 * f6 + (long)f2_2 * f5 + (long)f3_2 * f4 + (long)f8 * f9_38;
      long h8 = (long)f0_2 * f8 + (long)f1_2 * f7_2 + (long)f2_2 * f6 + (long)f3_2 * f5_2 + (long)f4 * f4
            + (long)f9_38 * f9;
      long h9 = (long)f0_2 * f9 + (long)f1_2 * f8 + (long)f2_2 * f7 + (long)f3_2 * f6 + (long)f4_2 * f5;

      long carry0 = h0 + 33554432L >> 26;
      long h1 = (long)f0_2 * f1 + (long)f2 * f9_38 + (long)f3_2 * f8_19 + (long)f4 * f7_38 + (long)f5_2 * f6_19
            + carry0;
      h0 -= carry0 << 26;
      long carry4 = h4 + 33554432L >> 26;
      long h5 = (long)f0_2 * f5 + (long)f1_2 * f4 + (long)f2_2 * f3 + (long)f6 * f9_38 + (long)f7_2 * f8_19
            + carry4;
      h4 -= carry4 << 26;

      return carry(h0, h1, h2, h3, h4, h5, h6, h7, h8, h9);
   }

   // Propagates carries so that limbs alternate between 26 and 25 bits; h0 and h4 are already reduced.
   private Ed25519FieldElement carry(long h0, long h1, long h2, long h3, long h4, long h5, long h6, long h7, long h8, long h9) {
      // Odd limbs are cut at 25 bits with a 2^24 rounding offset; even limbs are cut at 26 bits
      // with 2^25.
      long carry1 = h1 + 16777216L >> 25;
      h2 += carry1;
      h1 -= carry1 << 25;
      long carry5 = h5 + 16777216L >> 25;
      h6 += carry5;
      h5 -= carry5 << 25;
      // Two chains, 1→2→3→4→5 and 5→6→7→8→9, are interleaved so each carry is added before that
      // limb is itself reduced.
      long carry2 = h2 + 33554432L >> 26;
      h3 += carry2;
      h2 -= carry2 << 26;
      long carry6 = h6 + 33554432L >> 26;
      h7 += carry6;
      h6 -= carry6 << 26;
      long carry3 = h3 + 16777216L >> 25;
      h4 += carry3;
      h3 -= carry3 << 25;
      long carry7 = h7 + 16777216L >> 25;
      h8 += carry7;
      h7 -= carry7 << 25;
      long carry4 = h4 + 33554432L >> 26;
      h5 += carry4;
      h4 -= carry4 << 26;
      long carry8 = h8 + 33554432L >> 26;
      h9 += carry8;
      h8 -= carry8 << 26;
      long carry9 = h9 + 16777216L >> 25;
      // Limb 9's carry has weight 2^255 ≡ 19, so it wraps into h0 times 19; for example, carry9 =
      // 2 adds 38.
      h0 += 19L * carry9;
      h9 -= carry9 << 25;
      long carry0 = h0 + 33554432L >> 26;
      h1 += carry0;
      h0 -= carry0 << 26;
      // The narrowing casts rely on every limb having been reduced to roughly 26 bits or fewer.
      int[] result = {(int) h0, (int) h1, (int) h2, (int) h3, (int) h4, (int) h5, (int) h6, (int) h7, (int) h8, (int) h9};
      return new Ed25519FieldElement(this.context, result);
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof Ed25519FieldElement)) {
         return false;
      }
      FieldElementOp other = (Ed25519FieldElement) o;
      // Equality is decided on the two 32-byte encodings rather than on the limb arrays.
      byte[] thisBytes = FieldEncoder.encode(this);
      byte[] otherBytes = FieldEncoder.encode(other);
      // Constant-time comparison of the encodings.
      int diff = 0;
      for (int i = 0; i < 32; i++) {
         // Each byte pair's XOR is ORed into diff, so diff is zero only when all 32 bytes match,
         // and every byte is visited even after a mismatch.
         diff |= thisBytes[i] ^ otherBytes[i];
      }
      return 1 == g_2.j(diff, 0);
   }

   @Override
   public Ed25519FieldElement subtract(FieldElementOp other) {
      int[] otherLimbs = ((Ed25519FieldElement)other).limbs;
      int[] result = new int[10];

      // Limbs may go negative, for example 0 - 5 = -5; the signed limb form and carry()'s
      // arithmetic shifts allow this.
      for(int i = 0; i < 10; ++i) {
         result[i] = this.limbs[i] - otherLimbs[i];
      }

      return new Ed25519FieldElement(this.context, result);
   }

   @Override
   public int hashCode() {
      // Hashes the same 32-byte encoding that equals compares, keeping the two consistent.
      return Arrays.hashCode(FieldEncoder.encode(this));
   }

   @Override
   public String toString() {
      return "[Ed25519FieldElement val=" + g_2.d(FieldEncoder.encode(this)) + "]";
   }
}
