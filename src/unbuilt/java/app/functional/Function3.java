/*
 * Function type whose invoke takes three Objects and returns an Object.
 */
package app.functional;

import app.function.FunctionBase;

public interface Function3 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3);
}
