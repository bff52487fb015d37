/*
 * A mutable holder for one String, which is null until assigned.
 */
package unnamed;

public final class TextHolder {
   public String value;
}
