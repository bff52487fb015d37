/*
 * Packs many small one-argument functions into one class: each shared constant is an instance
 * whose fixed index picks one branch of invoke. The branches cover character tests, pair and
 * string formatting, length and bit counts, configuration blocks that set flags or only null-check
 * their receiver, error handlers that drop the throwable and yield null, type filters for ASN.1
 * values, and strategy lookups. Several indices go through helper methods that switch on the same
 * index again, so a helper reached from an instance with another index falls into its default
 * branch.
 */
package unnamed;

import java.util.Map;

public final class IndexedLambda extends ArityLambda implements ConfigBlock {
    /**
     * Indices 0 to 2 are character predicates: 0 accepts only chars below 256, while 1 and 2 both
     * defer to RequestExecutor2.isAllowed.
     */
    public static final IndexedLambda IS_LATIN1_CHAR = new IndexedLambda(0);
    public static final IndexedLambda IS_ALLOWED_CHAR = new IndexedLambda(1);
    public static final IndexedLambda IS_ALLOWED_CHAR_ALT = new IndexedLambda(2);
    /**
     * Turns a FileColorPair whose first element is a String into "key=value", or into just the key
     * when the second element is null.
     */
    public static final IndexedLambda PAIR_TO_ASSIGNMENT = new IndexedLambda(3);
    public static final IndexedLambda TO_TEXT = new IndexedLambda(4);
    public static final IndexedLambda PAIR_KEY_LENGTH = new IndexedLambda(5);
    /**
     * Multiplies an integer by 8; for example, 3 gives 24. Int overflow wraps for inputs above
     * Integer.MAX_VALUE / 8.
     */
    public static final IndexedLambda BYTES_TO_BITS = new IndexedLambda(6);
    public static final IndexedLambda TEXT_LENGTH = new IndexedLambda(7);
    public static final IndexedLambda HEADER_NAME_LENGTH = new IndexedLambda(8);
    /**
     * Accepts any argument, ignores it and returns Unit.
     */
    public static final IndexedLambda IGNORE_ERROR = new IndexedLambda(9);
    /**
     * Sets enabled to true only on ConfigTargetImpl instances; other ConfigTarget types pass
     * through unchanged.
     */
    public static final IndexedLambda ENABLE_CONFIG_TARGET = new IndexedLambda(10);
    public static final IndexedLambda EMPTY_PACKET_BLOCK = new IndexedLambda(11);
    public static final IndexedLambda EMPTY_REQUEST_BLOCK = new IndexedLambda(12);
    /**
     * Sets six fields on a JsonConfigBuilder: ignoreUnknownKeys, isLenient, coerceInputValues and
     * encodeDefaults to true, and prettyPrint and explicitNulls to false.
     */
    public static final IndexedLambda JSON_CONFIG = new IndexedLambda(13);
    public static final IndexedLambda KEY_HOLDER_ENTRY_TO_PAIR = new IndexedLambda(14);
    public static final IndexedLambda STRING_ENTRY_TO_PAIR = new IndexedLambda(15);
    public static final IndexedLambda KEY_HOLDER_KEY = new IndexedLambda(16);
    public static final IndexedLambda PARSE_KEY = new IndexedLambda(17);
    /**
     * Error handlers: the throwable is handed to handleError, and invoke returns null.
     */
    public static final IndexedLambda ERROR_TO_NULL = new IndexedLambda(18);
    public static final IndexedLambda ERROR_TO_NULL_ALT = new IndexedLambda(19);
    public static final IndexedLambda IS_NULL = new IndexedLambda(20);
    public static final IndexedLambda LINE_IDENTITY = new IndexedLambda(21);
    public static final IndexedLambda TO_TEXT_ALT = new IndexedLambda(22);
    public static final IndexedLambda AS_STRUCTURE = new IndexedLambda(23);
    /**
     * Returns its argument unchanged, null included.
     */
    public static final IndexedLambda IDENTITY = new IndexedLambda(25);
    public static final IndexedLambda ERROR_TO_NULL_UNCHECKED = new IndexedLambda(26);
    public static final IndexedLambda FIND_STRATEGY = new IndexedLambda(27);
    public static final IndexedLambda FIND_WRAPPED_STRATEGY = new IndexedLambda(28);
    /**
     * Index 29 reaches the default branch of invoke, which only null-checks a ReceiverScope
     * receiver.
     */
    public static final IndexedLambda EMPTY_RECEIVER_BLOCK = new IndexedLambda(29);
    /**
     * Fixed per instance. invoke and every helper switch on it, so it must match a case those
     * methods handle.
     */
    public final int index;

    public IndexedLambda(int i) {
        // Arity 1: every instance is invoked with exactly one argument.
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        // Only case 20 sets this flag.
        boolean z = false;
        switch (i) {
            case 0:
                // Cases 0 to 2 all go through testChar, which tells them apart by index.
                return testChar(((Character) obj).charValue());
            case 1:
                return testChar(((Character) obj).charValue());
            case 2:
                return testChar(((Character) obj).charValue());
            case 3:
                FileColorPair pair = (FileColorPair) obj;
                // The pair must be non-null and its first element a String, or the cast throws
                // ClassCastException.
                Intrinsics.checkNotNullParameter(pair, "it");
                String str = (String) pair.first;
                Object second = pair.second;
                // Example: ("a", 5) gives "a=5" and ("a", null) gives "a".
                if (second != null) {
                    return str + '=' + second;
                }
                return str;
            case 4:
                return toText((CharSequence) obj);
            case 5:
                FileColorPair pair2 = (FileColorPair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // Counts only the length of the pair's key; the value is not counted.
                return Integer.valueOf(((String) pair2.first).length());
            case 6:
                return Integer.valueOf(((Number) obj).intValue() * 8);
            case 7:
                CharSequence string = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(string, "it");
                return Integer.valueOf(string.length());
            case 8:
                HeaderConfig headerRef = (HeaderConfig) obj;
                Intrinsics.checkNotNullParameter(headerRef, "it");
                // Counts the characters of the header's name field.
                return Integer.valueOf(headerRef.name.length());
            case 9:
                return unit;
            case 10:
                ConfigTarget configTarget = (ConfigTarget) obj;
                Intrinsics.checkNotNullParameter(configTarget, "$this$configure");
                if (configTarget instanceof ConfigTargetImpl) {
                    ((ConfigTargetImpl) configTarget).enabled = true;
                }
                return unit;
            case 11:
                // Blocks 11, 12 and the default branch do nothing beyond rejecting a null
                // receiver.
                Intrinsics.checkNotNullParameter((BytePacketBuilder) obj, "$this$null");
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter((RequestBuilder) obj, "$this$null");
                return unit;
            case 13:
                JsonConfigBuilder builder = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.ignoreUnknownKeys = true;
                builder.isLenient = true;
                builder.coerceInputValues = true;
                builder.encodeDefaults = true;
                builder.prettyPrint = false;
                builder.explicitNulls = false;
                return unit;
            case 14:
                return toPair((Map.Entry) obj);
            case 15:
                return toPair((Map.Entry) obj);
            case 16:
                KeyHolder holder = (KeyHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "$this$$receiver");
                return holder.key;
            case 17:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "$this$$receiver");
                // This is the same key parsing that case 15 applies to map-entry keys.
                return DurationFactory.parse(it);
            case 18:
                handleError((Throwable) obj);
                return null;
            case 19:
                handleError((Throwable) obj);
                return null;
            case 20:
                // Returns Boolean true only for a null argument.
                if (obj == null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 21:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                return line;
            case 22:
                return toText((CharSequence) obj);
            case 23:
                Asn1Value asn1Value = (Asn1Value) obj;
                // Any other Asn1Value subtype, or null, yields null instead of an exception.
                if (asn1Value instanceof Asn1Structure) {
                    return (Asn1Structure) asn1Value;
                }
                return null;
            // Like case 23, but keeps only Asn1Container values.
            case 24:
                Asn1Value asn1Value2 = (Asn1Value) obj;
                if (asn1Value2 instanceof Asn1Container) {
                    return (Asn1Container) asn1Value2;
                }
                return null;
            case 25:
                return obj;
            case 26:
                handleError((Throwable) obj);
                return null;
            case 27:
                return convertResult((TypeKey) obj);
            case 28:
                return convertResult((TypeKey) obj);
            // Covers index 29 and any index without its own case.
            default:
                Intrinsics.checkNotNullParameter((ReceiverScope) obj, "$this$null");
                return unit;
        }
    }

    /**
     * Switches on index again. Because char is unsigned, the ch >= 0 test always holds, so case 0
     * accepts exactly U+0000 to U+00FF; for example, 'é' (233) passes and '€' (8364) fails.
     */
    public final Boolean testChar(char ch) {
        switch (index) {
            case 0:
                return Boolean.valueOf(ch >= 0 && ch < 256);
            case 1:
                return Boolean.valueOf(RequestExecutor2.isAllowed(ch));
            default:
                return Boolean.valueOf(RequestExecutor2.isAllowed(ch));
        }
    }

    /**
     * All three branches behave the same: they null-check the sequence and return its String form.
     */
    public final String toText(CharSequence it) {
        switch (index) {
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.toString();
            case 22:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.toString();
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.toString();
        }
    }

    /**
     * Index 27 returns the Asn1Utils.findStrategy result as it is, possibly null. Any other index
     * (28 in invoke) wraps a non-null result with StrategyAdapters.wrap and passes null through.
     */
    public final DeserializerStrategy convertResult(TypeKey it) {
        switch (index) {
            case 27:
                Intrinsics.checkNotNullParameter(it, "it");
                return Asn1Utils.findStrategy(it);
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                DeserializerStrategy strategy = Asn1Utils.findStrategy(it);
                if (strategy != null) {
                    return StrategyAdapters.wrap(strategy);
                }
                return null;
        }
    }

    /**
     * Index 14 takes the key from a KeyHolder's key field; any other index (15 in invoke) parses a
     * String key with DurationFactory.parse. Both keep the entry's value.
     */
    public final MapEntry toPair(Map.Entry entry) {
        switch (index) {
            case 14:
                Intrinsics.checkNotNullParameter(entry, "$this$$receiver");
                return new MapEntry(((KeyHolder) entry.getKey()).key, entry.getValue());
            default:
                Intrinsics.checkNotNullParameter(entry, "$this$$receiver");
                return new MapEntry(DurationFactory.parse((String) entry.getKey()), entry.getValue());
        }
    }

    /**
     * Never rethrows or records the throwable: indices 18 and 19 only null-check it, and any other
     * index (26 in invoke) does nothing.
     */
    public final void handleError(Throwable it) {
        switch (index) {
            case 18:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            case 19:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            default:
                return;
        }
    }
}
