/*
 * Serial descriptor for a JSON array. It behaves as a list descriptor whose elements are described
 * by the JSON element serializer, and forwards every structural query to that delegate. Only the
 * serial name is its own. One shared instance is created in the static block.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.List;

public final class JsonArrayDescriptor implements SerialDescriptor {
    /**
     * Assigned in the static initializer after INSTANCE is built. getSerialName reads it only at
     * call time, so callers see the assigned value.
     */
    public static final String descriptorName;

    public static final JsonArrayDescriptor INSTANCE;

    public final SerialDescriptor delegate;

    public JsonArrayDescriptor() {
        KSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        // The element descriptor comes from JsonElementSerializer, so element queries such as
        // getElementDescriptor describe arbitrary JSON elements.
        this.delegate = new ArrayListClassDesc(elementSerializer.getDescriptor());
    }

    @Override
    public String getSerialName() {
        return descriptorName;
    }

    @Override
    public boolean isNullable() {
        return this.delegate.isNullable();
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.delegate.getElementIndex(name);
    }

    @Override
    public SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public List getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    static {
        // INSTANCE is created before descriptorName is assigned. The constructor never reads the
        // name, so this order works.
        INSTANCE = new JsonArrayDescriptor();
        descriptorName = "kotlinx.serialization.json.JsonArray";
    }
}
