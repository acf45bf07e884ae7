/*
 * ValueUnion keeps only its constructor's tag. read consumes every field without storing any of
 * it, so input never changes the tag, and write hands oprot to e2.g_2.u.
 */
package app.analytics;

import java.io.IOException;
import java.io.Serializable;

public final class ValueUnion implements Serializable {
   public final void read(n0.i_2 iprot) throws IOException, zi.d_2 {
      iprot.D();

      // Every field is skipped, whatever the tag.
      while(true) {
         aj.d_2 field = iprot.o();
         if (field.a == 0) {
            iprot.E();
            return;
         }

         aj.a_2.c(iprot, field.a);
         iprot.p();
      }
   }

   public final void write(n0.i_2 oprot) throws cj.e_2 {
      e2.g_2.u(oprot);
   }

   public ValueUnion(int tag) {
      this.tag = tag;
   }

   public final int tag;
}
