/*
 * Route carries four optional strings and two optional int ports. A string counts as present when
 * it is non-null. A port counts as present only once its setter has flipped its slot in setFlags,
 * so a port set to zero can be told apart from an unset one. equals, hashCode and toString apply
 * this presence rule field by field in the same order. The copy constructor carries the flags
 * across, so a copy compares equal to its source.
 */
package app.analytics;

import java.io.Serializable;

public final class Route implements Serializable {
   /**
    * Each descriptor pairs a byte code with a field number from 1 to 6 in declaration order. The
    * four string fields use code 11 and the two ports use code 8.
    */
   public static final aj.d_2 hardwareAddrDesc = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 ipv4Desc = new aj.d_2((byte)11, (short)2);
   public static final aj.d_2 ipv6Desc = new aj.d_2((byte)11, (short)3);
   public static final aj.d_2 uriDesc = new aj.d_2((byte)11, (short)4);
   public static final aj.d_2 unsecurePortDesc = new aj.d_2((byte)8, (short)5);
   public static final aj.d_2 securePortDesc = new aj.d_2((byte)8, (short)6);
   /**
    * Slot 0 tracks unsecurePort and slot 1 tracks securePort, since an int has no null to mark
    * absence.
    */
   public final boolean[] setFlags = new boolean[2];
   public String hardwareAddr;
   public String ipv4;
   public String ipv6;
   public String uri;
   public int securePort;
   public int unsecurePort;

   /**
    * Nulling the field makes hardwareAddr absent, so equals, hashCode and toString then skip its
    * value.
    */
   public final void clearHardwareAddr() {
      this.hardwareAddr = null;
   }

   public final void setIpv4(String ipv4) {
      this.ipv4 = ipv4;
   }

   public final void setIpv6(String ipv6) {
      this.ipv6 = ipv6;
   }

   /**
    * The flag is what makes the port visible. Assigning the public field directly leaves the flag
    * false, and equals, hashCode and toString then ignore the port.
    */
   public final void setUnsecurePort(int unsecurePort) {
      this.unsecurePort = unsecurePort;
      this.setFlags[0] = true;
   }

   public final void setSecurePort(int securePort) {
      this.securePort = securePort;
      this.setFlags[1] = true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (other instanceof Route) {
         Route that = (Route)other;
         boolean this_present_hardwareAddr = this.hardwareAddr != null;
         boolean that_present_hardwareAddr = that.hardwareAddr != null;
         if (this_present_hardwareAddr || that_present_hardwareAddr) {
            if (!this_present_hardwareAddr || !that_present_hardwareAddr) {
               return false;
            }

            if (!this.hardwareAddr.equals(that.hardwareAddr)) {
               return false;
            }
         }

         boolean this_present_ipv4 = this.ipv4 != null;
         boolean that_present_ipv4 = that.ipv4 != null;
         if (this_present_ipv4 || that_present_ipv4) {
            if (!this_present_ipv4 || !that_present_ipv4) {
               return false;
            }

            if (!this.ipv4.equals(that.ipv4)) {
               return false;
            }
         }

         boolean this_present_ipv6 = this.ipv6 != null;
         boolean that_present_ipv6 = that.ipv6 != null;
         if (this_present_ipv6 || that_present_ipv6) {
            if (!this_present_ipv6 || !that_present_ipv6) {
               return false;
            }

            if (!this.ipv6.equals(that.ipv6)) {
               return false;
            }
         }

         boolean this_present_uri = this.uri != null;
         boolean that_present_uri = that.uri != null;
         if (this_present_uri || that_present_uri) {
            if (!this_present_uri || !that_present_uri) {
               return false;
            }

            if (!this.uri.equals(that.uri)) {
               return false;
            }
         }

         // Ports use the flags rather than a null test, so an unset port's stored value is ignored
         // even when the two values differ.
         boolean this_present_unsecurePort = this.setFlags[0];
         boolean that_present_unsecurePort = that.setFlags[0];
         if (this_present_unsecurePort || that_present_unsecurePort) {
            if (!this_present_unsecurePort || !that_present_unsecurePort) {
               return false;
            }

            if (this.unsecurePort != that.unsecurePort) {
               return false;
            }
         }

         boolean this_present_securePort = this.setFlags[1];
         boolean that_present_securePort = that.setFlags[1];
         if (this_present_securePort || that_present_securePort) {
            if (!this_present_securePort || !that_present_securePort) {
               return false;
            }

            if (this.securePort != that.securePort) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For every field, a presence boolean is fed to the builder, and the value is fed only when
      // present, mirroring equals. Routes that are equal therefore make identical builder calls,
      // and an unset port's stale value never reaches the builder.
      p0.z_2 builder = new p0.z_2(5);
      builder.c(this.hardwareAddr != null);
      if (this.hardwareAddr != null) {
         builder.b(this.hardwareAddr);
      }

      builder.c(this.ipv4 != null);
      if (this.ipv4 != null) {
         builder.b(this.ipv4);
      }

      builder.c(this.ipv6 != null);
      if (this.ipv6 != null) {
         builder.b(this.ipv6);
      }

      builder.c(this.uri != null);
      if (this.uri != null) {
         builder.b(this.uri);
      }

      builder.c(this.setFlags[0]);
      if (this.setFlags[0]) {
         builder.a(this.unsecurePort);
      }

      builder.c(this.setFlags[1]);
      if (this.setFlags[1]) {
         builder.a(this.securePort);
      }

      return builder.c;
   }

   @Override
   public final String toString() {
      boolean first = true;
      StringBuffer sb = new StringBuffer("Route(");
      if (this.hardwareAddr != null) {
         sb.append("hardwareAddr:");
         if (this.hardwareAddr == null) {
            sb.append("null");
         } else {
            sb.append(this.hardwareAddr);
         }

         first = false;
      }

      if (this.ipv4 != null) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("ipv4:");
         if (this.ipv4 == null) {
            sb.append("null");
         } else {
            sb.append(this.ipv4);
         }

         first = false;
      }

      if (this.ipv6 != null) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("ipv6:");
         if (this.ipv6 == null) {
            sb.append("null");
         } else {
            sb.append(this.ipv6);
         }

         first = false;
      }

      if (this.uri != null) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("uri:");
         if (this.uri == null) {
            sb.append("null");
         } else {
            sb.append(this.uri);
         }

         first = false;
      }

      if (this.setFlags[0]) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("unsecurePort:");
         sb.append(this.unsecurePort);
         first = false;
      }

      if (this.setFlags[1]) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("securePort:");
         sb.append(this.securePort);
      }

      sb.append(")");
      return sb.toString();
   }

   public Route() {
   }

   /**
    * The flag array is copied first so that port presence carries over. Strings are shared by
    * reference, and a null source field leaves this Route's field at its default null.
    */
   public Route(Route other) {
      System.arraycopy(other.setFlags, 0, this.setFlags, 0, this.setFlags.length);
      if (other.hardwareAddr != null) {
         this.hardwareAddr = other.hardwareAddr;
      }

      if (other.ipv4 != null) {
         this.ipv4 = other.ipv4;
      }

      if (other.ipv6 != null) {
         this.ipv6 = other.ipv6;
      }

      if (other.uri != null) {
         this.uri = other.uri;
      }

      this.unsecurePort = other.unsecurePort;
      this.securePort = other.securePort;
   }
}
