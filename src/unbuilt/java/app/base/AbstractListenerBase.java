/*
 * Abstract subclass of SuspendLambdaBase that declares no members of its own.
 */
package app.base;

import core.SuspendLambdaBase;

public abstract class AbstractListenerBase extends SuspendLambdaBase {
}
