package unnamed;

public interface SuspendingAction {
    Object run(mz continuation);
}
