/*
 * Holds one shared java.util.logging Logger named "okio.Okio" in a.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioLogger
{

    public static final Logger a;

    static 
    {
        Logger logger = Logger.getLogger("okio.Okio");
        a = logger;
    }
}
