package unnamed;

/**
 * Marker interface adding no members to CoroutineScope.
 */
public interface CoroutineScopeHolder extends CoroutineScope {
}
