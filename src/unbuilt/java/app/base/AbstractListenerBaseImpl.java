/*
 * Further abstract layer under AbstractListenerBase, also adding no members.
 */
package app.base;

public abstract class AbstractListenerBaseImpl extends AbstractListenerBase {
}
