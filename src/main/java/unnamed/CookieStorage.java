/*
 * A closeable, asynchronous cookie store keyed by request URL, in which each method takes a
 * Continuation and may suspend.
 */
package unnamed;

import java.io.Closeable;
import io.ktor.http.Cookie;
import io.ktor.http.Url;
import kotlin.coroutines.Continuation;

public interface CookieStorage extends Closeable {
    Object addCookie(Url requestUrl, Cookie cookie, Continuation continuation);

    Object get(Url requestUrl, Continuation continuation);
}
