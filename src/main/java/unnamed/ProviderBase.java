package unnamed;

/**
 * Abstract base over fo2 with an empty no-argument constructor.
 */
public abstract class ProviderBase extends fo2
{

    public ProviderBase()
    {
    }
}
