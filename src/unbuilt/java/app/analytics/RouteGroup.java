/*
 * RouteGroup has the same three fields, descriptors and read loop as RouteBatch. Field number 1
 * with code 12 reads a Device, number 2 with code 15 reads a Description list, and number 3 with
 * code 11 reads the name. A mismatched code or an unknown number is passed to aj.a_2.c, and the
 * loop ends when a field's a is 0.
 */
package app.analytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class RouteGroup implements Serializable {
   public static final aj.d_2 specDesc = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 routesDesc = new aj.d_2((byte)15, (short)2);
   public static final aj.d_2 nameDesc = new aj.d_2((byte)11, (short)3);
   public Device spec;
   public List routes;
   public String name;

   /**
    * Fields missing from the input keep their previous values, so reusing an instance can mix data
    * from two reads.
    */
   public final void read(n0.i_2 iprot) throws IOException, zi.d_2 {
      iprot.D();

      while(true) {
         aj.d_2 field = iprot.o();
         if (field.a == 0) {
            iprot.E();
            return;
         }

         switch (field.b) {
            case 1:
               if (field.a == 12) {
                  this.spec = new Device();
                  this.spec.read(iprot);
               } else {
                  aj.a_2.c(iprot, field.a);
               }
               break;
            case 2:
               if (field.a == 15) {
                  aj.i_2 list = iprot.t();
                  // The list is sized from list.b and always rebuilt, so a count of 0 leaves an
                  // empty list rather than the old one.
                  this.routes = new ArrayList(list.b);

                  for(int i = 0; i < list.b; ++i) {
                     Description item = new Description();
                     item.read(iprot);
                     this.routes.add(item);
                  }

                  iprot.u();
               } else {
                  aj.a_2.c(iprot, field.a);
               }
               break;
            case 3:
               if (field.a == 11) {
                  this.name = iprot.C();
               } else {
                  aj.a_2.c(iprot, field.a);
               }
               break;
            default:
               aj.a_2.c(iprot, field.a);
         }

         iprot.p();
      }
   }
}
