package unnamed;

public interface ManagedService {
    boolean isRunning();
    void shutdown();
}
