/*
 * Binds a FieldElementContext to a base element decoded from bytes, that element added to itself,
 * an identity element, and four CurveTable instances built once in the constructor from the
 * context's elemA and elemB. getTable picks one of those tables by a 1-based type code. Equality
 * and hashing use only the context, the base and the identity.
 */
package crypto.field;

import java.io.Serializable;
import java.util.Arrays;

import crypto.ed25519.Ed25519FieldElement;

public final class CurvePoint implements Serializable {
    private static final long serialVersionUID = 4578920872509827L;
    public final FieldElementContext curve;
    public final Ed25519FieldElement base;
    public final Ed25519FieldElement baseDoubled;
    public final FieldElementOp identityElement;
    public final CurveTable tablePlain;
    public final CurveTable tableVariantA;
    public final CurveTable tableVariantB;
    public final CurveTable tableSpecial;

    public CurvePoint(FieldElementContext curve, byte[] baseBytes, Ed25519FieldElement identity) {
        this.curve = curve;
        base = curve.decodeElement(baseBytes);
        baseDoubled = base.add(base);
        identityElement = identity;
        Ed25519FieldElement elementA = curve.elemA;
        Ed25519FieldElement elementB = curve.elemB;
        // The two variant tables differ only in their final boolean; every table receives this
        // object, elemA and elemB.
        tablePlain = CurveTable.createPlain(this, elementA, elementB, elementB);
        tableVariantA = new CurveTable(this, 2, elementA, elementB, elementB, elementA, false);
        tableVariantB = new CurveTable(this, 2, elementA, elementB, elementB, elementA, true);
        tableSpecial = CurveTable.createSpecial(this, elementB, elementB, elementA);
    }

    public final CurveTable getTable(int tableType) {
        if (tableType == 0) {
            // 0 stands for no type and is rejected with a NullPointerException
            throw (NullPointerException) null;
        }
        // Codes are 1-based: 1 gives tablePlain, 2 tableVariantA, 3 tableVariantB, 5 tableSpecial;
        // 4, anything above 5 and negatives give null.
        switch (tableType - 1) {
            case 0: return tablePlain;
            case 1: return tableVariantA;
            case 2: return tableVariantB;
            case 3: return null;
            case 4: return tableSpecial;
            default: return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CurvePoint)) {
            return false;
        }
        CurvePoint other = (CurvePoint) o;
        if (!curve.equals(other.curve)) {
            return false;
        }
        if (!base.equals(other.base)) {
            return false;
        }
        if (!identityElement.equals(other.identityElement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // XORs the same three values that equals compares; identityElement must be an
        // Ed25519FieldElement or this cast throws ClassCastException.
        return curve.hashCode() ^ Arrays.hashCode(base.limbs)
                ^ Arrays.hashCode(((Ed25519FieldElement) identityElement).limbs);
    }
}
