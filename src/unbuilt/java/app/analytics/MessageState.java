/*
 * A plain holder for a count and two n0.i_2 references.
 */
package app.analytics;

public final class MessageState implements zi.f_2 {
   public int count;
   public n0.i_2 input;
   public n0.i_2 output;
}
