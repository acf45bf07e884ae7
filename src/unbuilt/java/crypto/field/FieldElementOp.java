/*
 * Base of the field elements: holds the FieldElementContext they belong to and rejects null with
 * IllegalArgumentException. Subclasses supply addition, subtraction, multiplication, squaring,
 * squareTimes and inversion, each returning a new Ed25519FieldElement.
 */
package crypto.field;

import java.io.Serializable;

import crypto.ed25519.Ed25519FieldElement;

public abstract class FieldElementOp implements Serializable {
    private static final long serialVersionUID = 1239527465875676L;
    public final FieldElementContext context;

    public FieldElementOp(FieldElementContext context) {
        if (context == null) {
            throw new IllegalArgumentException("field cannot be null");
        }
        this.context = context;
    }

    public abstract Ed25519FieldElement add(FieldElementOp element);
    public abstract Ed25519FieldElement squareTimes(FieldElementOp element, int times);
    public abstract Ed25519FieldElement square();
    public abstract Ed25519FieldElement multiply(FieldElementOp element);
    public abstract Ed25519FieldElement invert();
    public abstract Ed25519FieldElement subtract(FieldElementOp element);
}
