/*
 * Mutable value and code pair whose expiryTime starts at creation time plus 86,400,000 ms, one
 * day.
 */
package unnamed;

public final class ValueData {
    public String value = null;
    public int code = 0;
    public long expiryTime = System.currentTimeMillis() + 86400000L;

    @Override
    public final String toString() {
        return "ValueData{value='" + this.value + "', code=" + this.code + ", expired=" + this.expiryTime + '}';
    }
}
