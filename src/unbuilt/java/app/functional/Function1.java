/*
 * Function type whose invoke takes one Object and returns an Object.
 */
package app.functional;

import app.function.FunctionBase;

public interface Function1 extends FunctionBase {
    Object invoke(Object p1);
}
