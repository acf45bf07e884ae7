/*
 * Function type whose invoke takes no arguments and returns an Object.
 */
package app.functional;

import app.function.FunctionBase;

public interface Function0 extends FunctionBase {
    Object invoke();
}
