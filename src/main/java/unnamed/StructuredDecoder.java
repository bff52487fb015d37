package unnamed;

/**
 * Element readers take an element index i with one of two descriptor types. Char, byte, short,
 * long, float, double and inline readers need a PrimitiveArrayType; int, boolean, string and
 * object readers need a PrimitiveTypeDesc.
 */
public interface StructuredDecoder {
	public abstract SerialModuleHolder getModule();

	public abstract void endSequence(PrimitiveTypeDesc descriptor);

	public abstract char readCharElement(PrimitiveArrayType descriptor, int i);

	public abstract byte readByteElement(PrimitiveArrayType descriptor, int i);

	public abstract short readShortElement(PrimitiveArrayType descriptor, int i);

	public abstract int readIntElement(PrimitiveTypeDesc descriptor, int i);

	public abstract long readLongElement(PrimitiveArrayType descriptor, int i);

	public abstract float readFloatElement(PrimitiveArrayType descriptor, int i);

	public abstract Object readNullableObjectElement(PrimitiveTypeDesc descriptor, int i, DeserializerStrategy deserializerStrategy, Object obj);

	public abstract InlineDecoder readInlineElement(PrimitiveArrayType descriptor, int i);

	public abstract String readStringElement(PrimitiveTypeDesc descriptor, int i);

	public abstract Object readObjectElement(PrimitiveTypeDesc descriptor, int i, DeserializerRef deserializerRef, Object obj);

	public abstract int readElementIndex(PrimitiveTypeDesc descriptor);

	public abstract boolean readBooleanElement(PrimitiveTypeDesc descriptor, int i);

	public abstract double readDoubleElement(PrimitiveArrayType descriptor, int i);

	public abstract void reset();

}
