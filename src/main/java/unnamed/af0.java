package unnamed;

public interface af0 {
    s62 a(iz1 response);

    void b();

    hz1 c(boolean expectContinue);

    void cancel();

    long d(iz1 response);

    pv1 e();

    void f();

    void g(sz headers);

    d62 h(sz headers, long contentLength);
}
