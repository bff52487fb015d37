/*
 * Marker interface with no members; implementing it also makes a class Cloneable.
 */
package unnamed;

public interface Duplicable extends Cloneable {}
