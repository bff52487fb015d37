/*
 * Declares methods that take okhttp Request or Response values and return an Okio Sink or Source,
 * a Response.Builder, a length or a RealConnection, plus cancel().
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
    Source a(Response response);

    void b();

    Response.Builder c(boolean expectContinue);

    void cancel();

    long d(Response response);

    RealConnection e();

    void f();

    void g(Request headers);

    Sink h(Request headers, long contentLength);
}
