/*
 * Reads a list of Device structs from field 1 of an n0.i_2 protocol into devices. It has no write,
 * equals or hashCode, so two instances compare by identity.
 */
package app.analytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DeviceList implements Serializable {

  public List devices;

  public static final aj.d_2 devicesFieldDesc = new aj.d_2((byte) 15, (short) 1);

  public final void read(final n0.i_2 prot) throws IOException, zi.d_2 {
    prot.D();
    while (true) {
      aj.d_2 f = prot.o();
      // type 0 marks the end of the struct
      if (f.a == 0)
        break; 
      switch (f.b) {
      case 1: // DEVICES
        if (f.a == 15) {
          aj.i_2 list = prot.t();
          // Reading field 1 again replaces the list instead of adding to it, and a count of 0
          // leaves an empty list, not null.
          devices = new ArrayList(list.b);
          for (int i = 0; i < list.b; ++i) {
            Device device;
            device = new Device();
            device.read(prot);
            devices.add(device);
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
