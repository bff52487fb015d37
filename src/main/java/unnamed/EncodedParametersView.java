/*
 * Wraps a MutableParameterMap so callers pass plain names and values while the delegate holds
 * encoded forms. set and appendAll encode names with encode(..., false) and values with
 * encode(..., true). getAll and names decode what they read, and contains encodes the name before
 * the lookup. clear, isEmpty and case sensitivity pass straight through to the delegate. build and
 * entries return the delegate's content through ParametersHelper without any decoding in this
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Encodes names and values before writing them to the delegate and decodes them when reading.
public final class EncodedParametersView implements MutableParameterMap {
    /**
     * Read from the delegate once, in the constructor.
     */
    public final boolean caseSensitive;
    public final MutableParameterMap delegate;

    @Override
    public final boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    @Override
    public final List getAll(String name) {
        Intrinsics.q(name, "name");
        // Names are encoded the same way on write and on lookup, so a name stored by set or
        // appendAll is found here under its plain form.
        String encodedName = ParameterCodec.encode(name, false);
        Iterable values = this.delegate.getAll(encodedName);
        // A name with no entry yields null, not an empty list.
        if (values != null) {
            Collection decodedValues = new ArrayList(CollectionsKt.f0(values, 10));
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                String value = (String) item;
                // The true flag matches encode(value, true) used for values on write; names()
                // decodes with false to match encode(name, false).
                String decoded = ParameterCodec.decode(value, 0, 0, true, 11);
                decodedValues.add(decoded);
            }

            values = (List) decodedValues;
        } else {
            values = null;
        }

        return (List) values;
    }

    @Override
    public final boolean contains(String name) {
        Intrinsics.q(name, "name");
        String encodedName = ParameterCodec.encode(name, false);
        return this.delegate.contains(encodedName);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final void appendAll(String name, Iterable values) {
        Intrinsics.q(name, "name");
        Intrinsics.q(values, "values");
        String encodedName = ParameterCodec.encode(name, false);
        Collection encodedValues = new ArrayList(CollectionsKt.f0(values, 10));
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            String value = (String) item;
            Intrinsics.q(value, "<this>");
            String encoded = ParameterCodec.encode(value, true);
            encodedValues.add(encoded);
        }

        // The whole batch is encoded before the delegate is touched, so an element that fails its
        // String cast leaves the delegate unchanged.
        this.delegate.appendAll(encodedName, (List) encodedValues);
    }

    public final StringValues build() {
        return ParametersHelper.toStringValues(this.delegate);
    }

    @Override
    public final Set entries() {
        // Entries come from the delegate's stored, still-encoded content, unlike getAll and names,
        // which decode.
        Set entries = ((ParameterValues) ParametersHelper.toStringValues(this.delegate)).entries();
        return entries;
    }


    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Set names() {
        Iterable names = this.delegate.names();
        Collection decodedNames = new ArrayList(CollectionsKt.f0(names, 10));
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            String value = (String) item;
            String decoded = ParameterCodec.decode(value, 0, 0, false, 15);
            decodedNames.add(decoded);
        }

        // Collecting into a set means two stored names that decode to the same text appear only
        // once.
        return CollectionUtils.toSet((List) decodedNames);
    }

    @Override
    public final void set(String name, String value) {
        Intrinsics.q(name, "name");
        String encodedName = ParameterCodec.encode(name, false);
        // Replaces the entry in the delegate with both the name and the value encoded, using the
        // same flags as appendAll.
        String encodedValue = ParameterCodec.encode(value, true);
        this.delegate.set(encodedName, encodedValue);
    }

    public EncodedParametersView(MutableParameterMap encodedParametersBuilder) {
        Intrinsics.q(encodedParametersBuilder, "encodedParametersBuilder");
        this.delegate = encodedParametersBuilder;
        this.caseSensitive = this.delegate.isCaseSensitive();
    }
}
