package unnamed;

/**
 * Marker interface adding no members to FunctionBase.
 */
public interface ReadOnlyFlow extends FunctionBase {
}
