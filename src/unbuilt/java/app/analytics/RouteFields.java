/*
 * An abstract holder of static descriptor constants only, with no instance state or methods. Each
 * constant pairs a byte code with a field number of 0, 1 or 2. In RouteBatch.read, code 12 is
 * answered by reading a nested Device, 15 by reading a list and 11 by reading a string. The
 * struct, list and string names here line up with those same codes.
 */
package app.analytics;

import java.io.Serializable;

public abstract class RouteFields implements Serializable {
   /**
    * Several constants hold equal pairs; for example, structFieldOne and structFieldTwo are both
    * 12 and 1. They are still separate objects, so a == test tells them apart.
    */
   public static final aj.d_2 structFieldOne = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 structFieldTwo = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 stringFieldOne = new aj.d_2((byte)11, (short)2);
   /**
    * Number 0 appears on many constants here, whereas the descriptors in Route and RouteBatch
    * start at 1.
    */
   public static final aj.d_2 structFieldThree = new aj.d_2((byte)12, (short)0);
   /**
    * Code 2 appears only on the three bool-named constants.
    */
   public static final aj.d_2 boolFieldOne = new aj.d_2((byte)2, (short)1);
   public static final aj.d_2 structFieldFour = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 stringFieldTwo = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 structFieldFive = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 stringFieldThree = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 structFieldSix = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 structFieldSeven = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 structFieldEight = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 stringFieldFour = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 structFieldNine = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 structFieldTen = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 boolFieldTwo = new aj.d_2((byte)2, (short)2);
   public static final aj.d_2 boolFieldThree = new aj.d_2((byte)2, (short)0);
   public static final aj.d_2 structFieldEleven = new aj.d_2((byte)12, (short)1);
   /**
    * Code 15 is the code RouteBatch.read expects before it reads its routes list.
    */
   public static final aj.d_2 listFieldOne = new aj.d_2((byte)15, (short)1);
   public static final aj.d_2 structFieldTwelve = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 structFieldThirteen = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 structFieldFourteen = new aj.d_2((byte)12, (short)1);
   public static final aj.d_2 listFieldTwo = new aj.d_2((byte)15, (short)0);
   public static final aj.d_2 stringFieldFive = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 stringFieldSix = new aj.d_2((byte)11, (short)0);
   public static final aj.d_2 listFieldThree = new aj.d_2((byte)15, (short)0);
   public static final aj.d_2 stringFieldSeven = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 structFieldFifteen = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 stringFieldEight = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 structFieldSixteen = new aj.d_2((byte)12, (short)0);
   public static final aj.d_2 stringFieldNine = new aj.d_2((byte)11, (short)1);
   public static final aj.d_2 structFieldSeventeen = new aj.d_2((byte)12, (short)0);
}
