/*
 * Abstract base that passes null to its v0 parent constructor and shares one static q7 instance,
 * DEFAULT_PROVIDER, created once when the class loads.
 */
package unnamed;

public abstract class BaseEncoder extends v0
    implements qc2
{

    public static final q7 DEFAULT_PROVIDER;

    protected BaseEncoder()
    {
        super(null);
    }

    static 
    {
        DEFAULT_PROVIDER = new q7();
    }
}
