/*
 * Abstract AlgorithmProvider with only an empty constructor, for subclasses to build on.
 */
package unnamed;

import org.bouncycastle.jcajce.provider.util.AlgorithmProvider;

public abstract class ProviderBase extends AlgorithmProvider
{

    public ProviderBase()
    {
    }
}
