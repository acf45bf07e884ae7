/*
 * Six shared EncryptionType constants each pair a name with an int. fromString maps an exact name
 * back to its constant, and getValue returns the stored int. No equals is defined here, so
 * instances compare by reference.
 */
package app.analytics;

import java.io.Serializable;

public final class EncryptionType implements zi.c_2, Serializable {
   public static final EncryptionType NO_ENCRYPTION;
   public static final EncryptionType EXTERNAL_ENCRYPTION;
   public static final EncryptionType SERVICE_ENCRYPTION;
   public static final EncryptionType INTERNAL_ENCRYPTION;
   public static final EncryptionType AUTHENTICATED;
   public static final EncryptionType AUTHENTICATED_EXTERNAL_ENCRYPTION;
   public final int value;

   @Override
   public final int getValue() {
      return this.value;
   }

   /**
    * The match is exact and case-sensitive. Any other string, null included, yields null rather
    * than an exception, so callers must check the result.
    */
   public static EncryptionType fromString(String name) {
      if ("NO_ENCRYPTION".equals(name)) {
         return NO_ENCRYPTION;
      } else if ("EXTERNAL_ENCRYPTION".equals(name)) {
         return EXTERNAL_ENCRYPTION;
      } else if ("SERVICE_ENCRYPTION".equals(name)) {
         return SERVICE_ENCRYPTION;
      } else if ("INTERNAL_ENCRYPTION".equals(name)) {
         return INTERNAL_ENCRYPTION;
      } else if ("AUTHENTICATED".equals(name)) {
         return AUTHENTICATED;
      } else {
         return "AUTHENTICATED_EXTERNAL_ENCRYPTION".equals(name) ? AUTHENTICATED_EXTERNAL_ENCRYPTION : null;
      }
   }

   /**
    * Because the constructor is public, other numbers can be built. Such an instance, even new
    * EncryptionType(1), is never == to a constant.
    */
   public EncryptionType(int value) {
      this.value = value;
   }

   static {
      NO_ENCRYPTION = new EncryptionType(0);
      EXTERNAL_ENCRYPTION = new EncryptionType(1);
      SERVICE_ENCRYPTION = new EncryptionType(2);
      INTERNAL_ENCRYPTION = new EncryptionType(4);
      AUTHENTICATED = new EncryptionType(8);
      AUTHENTICATED_EXTERNAL_ENCRYPTION = new EncryptionType(9);
   }
}
