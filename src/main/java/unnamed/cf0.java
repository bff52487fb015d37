package unnamed;

import java.io.Closeable;

public abstract class cf0 extends g00
    implements Closeable
{

    /**
     * Runs qq2.q on g00.Key once, when the class loads.
     */
    static 
    {
        qq2.q(g00.Key, "baseKey");
    }
}
