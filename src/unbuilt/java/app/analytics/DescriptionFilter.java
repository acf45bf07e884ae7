/*
 * Holds an optional service id, an optional Device and an optional unavailable flag, and moves
 * them to and from an n0.i_2 protocol as numbered fields 1 to 3. read fills the fields by id, and
 * write emits only the fields that are present. equals, hashCode and toString all use the same
 * rule for absence: a null reference or, for the primitive flag, a false isSet[0].
 */
package app.analytics;

import java.io.IOException;
import java.io.Serializable;

public class DescriptionFilter implements Serializable {

  public String sid;
  public Device device;
  public boolean unavailable;

  /**
   * Records whether unavailable holds a value, since a primitive boolean cannot be null. read sets
   * it, and write, equals, hashCode and toString all check it. Assigning unavailable directly does
   * not set it, so that value is neither written nor compared unless isSet[0] is also set.
   */
  public final boolean[] isSet = new boolean[1];

  /**
   * These descriptors are passed to write, and the type code and id in each match what read
   * accepts for the same field.
   */
  public static final aj.d_2 sidFieldDesc = new aj.d_2((byte) 11, (short) 1);
  public static final aj.d_2 deviceFieldDesc = new aj.d_2((byte) 12, (short) 2);
  public static final aj.d_2 unavailableFieldDesc = new aj.d_2((byte) 2, (short) 3);

  public DescriptionFilter() {
  }

  /**
   * Leaves unavailable absent with isSet[0] false, so a filter built here writes at most fields 1
   * and 2.
   */
  public DescriptionFilter(Device device, String sid) {
    this();

    this.sid = sid;
    this.device = device;
  }

  public final void read(final n0.i_2 prot) throws IOException, zi.d_2 {
    prot.D();
    while (true) {
      aj.d_2 f = prot.o();
      // type 0 marks the end of the struct
      if (f.a == 0)
        break; 
      // Each known id is accepted only with its expected type code. A mismatched type or an
      // unknown id goes to aj.a_2.c instead, so a field with id 1 but type 12 leaves sid
      // untouched.
      switch (f.b) {
      case 1: // SID
        if (f.a == 11) {
          sid = prot.C();
        }
        else {
           aj.a_2.c(prot, f.a);
        }
        break; 
      case 2: // DEVICE
        if (f.a == 12) {
          // A new Device is created each time field 2 appears, so a repeated field 2 replaces the
          // earlier device.
          device = new Device();
          device.read(prot);
        }
        else {
           aj.a_2.c(prot, f.a);
        }
        break; 
      case 3: // UNAVAILABLE
        if (f.a == 2) {
          unavailable = prot.l();
          isSet[0] = true;
        }
        else {
           aj.a_2.c(prot, f.a);
        }
        break; 
      default:
        aj.a_2.c(prot, f.a);
      }
      prot.p();
    }
    prot.E();

  }

  public final void write(final n0.i_2 prot) throws zi.d_2 {
    prot.U();

    if (sid != null) {
      prot.H(sidFieldDesc);
      prot.T(this.sid);
      prot.I();
    }
    if (device != null) {
      prot.H(deviceFieldDesc);
      this.device.write(prot);
      prot.I();
    }
    // Only a flag marked as set is written, so a default-constructed filter writes no field 3 even
    // though unavailable is false.
    if (isSet[0]) {
      prot.H(unavailableFieldDesc);
      prot.G(this.unavailable);
      prot.I();
    }

    prot.J();
    prot.V();

  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) return false;
    if (obj instanceof DescriptionFilter) {
      final DescriptionFilter other = (DescriptionFilter) obj;

      boolean this_present_sid = this.sid != null;
      boolean other_present_sid = other.sid != null;
      if (this_present_sid || other_present_sid) {
        if (!(this_present_sid && other_present_sid)) return false;
        if (!this.sid.equals(other.sid)) return false;
      }

      boolean this_present_device = this.device != null;
      boolean other_present_device = other.device != null;
      if (this_present_device || other_present_device) {
        if (!(this_present_device && other_present_device)) return false;
        if (!this.device.deepEquals(other.device)) return false;
      }

      boolean this_present_unavailable = isSet[0];
      boolean other_present_unavailable = other.isSet[0];
      if (this_present_unavailable || other_present_unavailable) {
        if (!(this_present_unavailable && other_present_unavailable)) return false;
        if (!(this.unavailable == other.unavailable)) return false;
      }

      return true;

    }
    return false;
  }

  @Override
  public final int hashCode() {
    p0.z_2 __hb = new p0.z_2(5);
    boolean present_sid = this.sid != null;
    __hb.c(present_sid);
    if (present_sid) {
      __hb.b(this.sid);
    }
    boolean present_device = this.device != null;
    __hb.c(present_device);
    if (present_device) {
      __hb.b(this.device);
    }
    boolean present_unavailable = isSet[0];
    __hb.c(present_unavailable);
    if (present_unavailable) {
      __hb.c(this.unavailable);
    }

    return __hb.c;
  }

  @Override
  public final String toString() {
    StringBuffer ret = new StringBuffer("DescriptionFilter(");

    ret.append("sid:");
    if (sid == null) {
      ret.append("null");
    } else {
      ret.append(sid);
    }

    ret.append(", ");
    ret.append("device:");
    if (device == null) {
      ret.append("null");
    } else {
      ret.append(device);
    }

    if (isSet[0]) {
      ret.append(", ");
      ret.append("unavailable:");
      ret.append(unavailable);
    }

    ret.append(")");

    return ret.toString();
  }
}
