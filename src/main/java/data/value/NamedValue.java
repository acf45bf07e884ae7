/*
 * Holds one name, fixed at construction, as a Named value.
 */
package data.value;

public final class NamedValue implements Named {

   public final String name;

   public NamedValue(String name) {
      this.name = name;
   }
}
