/*
 * Wraps a list of Description objects in field 1 and reads it from an n0.i_2 protocol. equals,
 * hashCode and toString treat a null list as absent. Unlike DescriptionFilter it has no write
 * method and no presence array, because its only field is a reference whose null state marks
 * absence.
 */
package app.analytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DescriptionList implements Serializable {

  public List services;

  public static final aj.d_2 servicesFieldDesc = new aj.d_2((byte) 15, (short) 1);

  public final void read(final n0.i_2 prot) throws IOException, zi.d_2 {
    prot.D();
    while (true) {
      aj.d_2 f = prot.o();
      // type 0 marks the end of the struct
      if (f.a == 0)
        break; 
      switch (f.b) {
      case 1: // SERVICES
        if (f.a == 15) {
          aj.i_2 list = prot.t();
          // The list is sized to the count list.b, and exactly that many Description structs are
          // read. A count of 0 gives an empty, non-null list, which equals treats as different
          // from an absent field.
          services = new ArrayList(list.b);
          for (int i = 0; i < list.b; ++i) {
            Description description;
            description = new Description();
            description.read(prot);
            services.add(description);
          }
          prot.u();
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

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) return false;
    if (obj instanceof DescriptionList) {
      final DescriptionList other = (DescriptionList) obj;

      boolean this_present_services = this.services != null;
      boolean other_present_services = other.services != null;
      if (this_present_services || other_present_services) {
        if (!(this_present_services && other_present_services)) return false;
        // List equality calls each element's equals in turn, so two lists with the same
        // Descriptions in a different order are not equal.
        if (!this.services.equals(other.services)) return false;
      }

      return true;

    }
    return false;
  }

  @Override
  public final int hashCode() {
    p0.z_2 __hb = new p0.z_2(5);
    boolean present_services = this.services != null;
    __hb.c(present_services);
    if (present_services) {
      __hb.b(this.services);
    }

    return __hb.c;
  }

  @Override
  public final String toString() {
    StringBuffer ret = new StringBuffer("DescriptionList(");

    ret.append("services:");
    if (services == null) {
      ret.append("null");
    } else {
      ret.append(services);
    }

    ret.append(")");

    return ret.toString();
  }
}
