package unnamed;

import java.io.Closeable;

/**
 * Extends Closeable, so the owner must close the storage when done with it.
 */
public interface CookieStorage extends Closeable {
    Object addCookie(ParsedUrl requestUrl, CookieData cookie, SuspendContinuation continuation);

    Object get(ParsedUrl requestUrl, SuspendContinuation continuation);
}
