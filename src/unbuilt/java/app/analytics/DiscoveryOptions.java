/*
 * Reads three optional fields from an n0.i_2 protocol: a flag, an int count and a list of strings.
 * isSet[0] and isSet[1] record whether flag and count arrived, since their primitive values cannot
 * show absence, while names stays null when field 3 is missing.
 */
package app.analytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DiscoveryOptions implements Serializable {

  public boolean flag;
  public int count;
  public List names;

  public final boolean[] isSet = new boolean[2];

  public static final aj.d_2 flagFieldDesc = new aj.d_2((byte) 2, (short) 1);
  public static final aj.d_2 countFieldDesc = new aj.d_2((byte) 8, (short) 2);
  public static final aj.d_2 namesFieldDesc = new aj.d_2((byte) 15, (short) 3);

  public final void read(final n0.i_2 prot) throws IOException, zi.d_2 {
    prot.D();
    while (true) {
      aj.d_2 f = prot.o();
      // type 0 marks the end of the struct
      if (f.a == 0) break;

      switch (f.b) {
        case 1: // FLAG
          if (f.a == 2) {
            flag = prot.l();
            isSet[0] = true;
          }
          else {
            aj.a_2.c(prot, f.a);
          }
          break;
        case 2: // COUNT
          if (f.a == 8) {
            count = prot.r();
            isSet[1] = true;
          }
          else {
            aj.a_2.c(prot, f.a);
          }
          break;
        case 3: // NAMES
          if (f.a == 15) {
            aj.i_2 list = prot.t();
            // A repeated field 3 replaces the earlier list, and a count of 0 gives an empty list,
            // not null.
            names = new ArrayList(list.b);
            for (int i = 0; i < list.b; ++i) {
              String name = prot.C();
              names.add(name);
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
}
