/*
 * Marker interface with no members of its own; it only adds the FunctionBase contract.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ReadOnlyFlow extends FunctionBase {
}
