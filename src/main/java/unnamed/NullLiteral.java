/*
 * a() always reports true and i() always false, b() returns the same object, and toString gives
 * the superclass's text.
 */
package unnamed;

public final class NullLiteral extends a91 implements ry0 {
    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final NullLiteral b() {
        return this;
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
