/*
 * Describes an array of a primitive type. It passes the element descriptor to the base class and
 * builds its name once, in the constructor, by appending Array to the element's serial name. For
 * example, an element named Int gives IntArray.
 */
package unnamed;

public final class PrimitiveArrayType extends TypeDescriptorBase {
    public final String serialName;

    public PrimitiveArrayType(PrimitiveTypeDesc primitivedesc) {
        super(primitivedesc);
        NullChecks.checkNotNullParameter(primitivedesc, "primitive");
        this.serialName = primitivedesc.getSerialName() + "Array";
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }
}
