/*
 * Marker interface: adds no methods to FunctionBase, only tags implementing types.
 */
package app.functional;

import app.function.FunctionBase;

public interface FunctionMarkerU extends FunctionBase {
}
