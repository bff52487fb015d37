/*
 * Immutable cookie value compared by value: name, value, encoding and extensions are required,
 * while expires, domain and path may be null. copy$default builds a modified copy from a bitmask
 * of fields to keep. equals and hashCode cover all ten fields, so two cookies match only when
 * every field matches. toString lists every field in declaration order.
 */
package unnamed;

import java.util.Map;
import io.ktor.http.CookieEncoding;
import io.ktor.util.date.GMTDate;
import kotlin.jvm.internal.Intrinsics;

public final class Cookie {
    public final String name;
    public final String value;
    public final CookieEncoding encoding;
    /**
     * Stored as given with no range check, so zero and negative values are kept unchanged.
     */
    public final int maxAge;
    public final GMTDate expires;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    /**
     * Must not be null, because the constructor checks it and hashCode calls its hashCode
     * directly.
     */
    public final Map extensions;

    /**
     * The four non-null parameters are checked before any field is set, so a failed check leaves
     * no half-built object.
     */
    public Cookie(String name, String value, CookieEncoding encoding, int i, GMTDate cookieExpiry, String str, String str2, boolean z, boolean z2, Map extensions) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(encoding, "encoding");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.name = name;
        this.value = value;
        this.encoding = encoding;
        this.maxAge = i;
        this.expires = cookieExpiry;
        this.domain = str;
        this.path = str2;
        this.secure = z;
        this.httpOnly = z2;
        this.extensions = extensions;
    }

    // Each set bit of mask keeps the original field; only domain and path can be supplied.
    public static Cookie copy$default(Cookie cookie, String str, String str2, int mask) {
        String name = (mask & 1) != 0 ? cookie.name : null;
        String value = (mask & 2) != 0 ? cookie.value : null;
        CookieEncoding encoding = (mask & 4) != 0 ? cookie.encoding : null;
        int maxAge = (mask & 8) != 0 ? cookie.maxAge : 0;
        GMTDate expires = (mask & 16) != 0 ? cookie.expires : null;
        String domain = (mask & 32) != 0 ? cookie.domain : str;
        String path = (mask & 64) != 0 ? cookie.path : str2;
        boolean secure = (mask & 128) != 0 ? cookie.secure : false;
        boolean httpOnly = (mask & 256) != 0 ? cookie.httpOnly : false;
        Map extensions = (mask & 512) != 0 ? cookie.extensions : null;
        // If any of bits 1, 2, 4 or 512 is clear, the matching field becomes null and these checks
        // throw. For example, mask 0x3DF keeps every field except domain and uses str as the new
        // domain.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(encoding, "encoding");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        return new Cookie(name, value, encoding, maxAge, expires, domain, path, secure, httpOnly, extensions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Cookie)) {
            return false;
        }
        Cookie cookie = (Cookie) obj;
        // Encoding is compared by identity, which holds for enum constants; the other objects use
        // null-tolerant equality.
        return Intrinsics.areEqual(this.name, cookie.name) && Intrinsics.areEqual(this.value, cookie.value) && this.encoding == cookie.encoding && this.maxAge == cookie.maxAge && Intrinsics.areEqual(this.expires, cookie.expires) && Intrinsics.areEqual(this.domain, cookie.domain) && Intrinsics.areEqual(this.path, cookie.path) && this.secure == cookie.secure && this.httpOnly == cookie.httpOnly && Intrinsics.areEqual(this.extensions, cookie.extensions);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, starting from name. For
        // example, a name hash of 1 and a value hash of 2 give 1*31+2 = 33 before encoding is
        // added.
        int combineInt = (this.maxAge + (this.encoding.hashCode() + (this.name.hashCode() * 31 + this.value.hashCode()) * 31) * 31) * 31;
        GMTDate cookieExpiry = this.expires;
        // A null expires, domain or path adds 0, which matches equals, where two nulls count as
        // equal.
        int hashCode = (combineInt + (cookieExpiry == null ? 0 : cookieExpiry.hashCode())) * 31;
        String str = this.domain;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.path;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        // Booleans add 1 for true and 0 for false before the next multiply.
        int i = this.secure ? 1 : 0;
        int i2 = (hashCode3 + i) * 31;
        boolean z2 = this.httpOnly;
        return this.extensions.hashCode() + ((i2 + (z2 ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.value;
        CookieEncoding cookieEncoding = this.encoding;
        int i = this.maxAge;
        GMTDate cookieExpiry = this.expires;
        String str3 = this.domain;
        String str4 = this.path;
        boolean z = this.secure;
        boolean z2 = this.httpOnly;
        Map map = this.extensions;
        StringBuilder sb = new StringBuilder("Cookie(name=");
        sb.append(str);
        sb.append(", value=");
        sb.append(str2);
        sb.append(", encoding=");
        sb.append(cookieEncoding);
        sb.append(", maxAge=");
        sb.append(i);
        sb.append(", expires=");
        sb.append(cookieExpiry);
        sb.append(", domain=");
        sb.append(str3);
        sb.append(", path=");
        sb.append(str4);
        sb.append(", secure=");
        sb.append(z);
        sb.append(", httpOnly=");
        sb.append(z2);
        sb.append(", extensions=");
        sb.append(map);
        sb.append(")");
        return sb.toString();
    }
}
