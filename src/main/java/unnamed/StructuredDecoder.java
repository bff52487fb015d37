/*
 * Declares the read operations of a structured decoder. Each typed read takes a SerialDescriptor
 * and an element index and returns one value of its type. readElementIndex returns an int for a
 * descriptor, and endSequence and reset return nothing. The two object reads also take a
 * DeserializationStrategy and an existing object, and readInlineElement returns a kotlinx Decoder
 * instead of a value.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

public interface StructuredDecoder {
	public abstract SerializersModule getModule();

	public abstract void endSequence(SerialDescriptor descriptor);

	public abstract char readCharElement(SerialDescriptor descriptor, int i);

	public abstract byte readByteElement(SerialDescriptor descriptor, int i);

	public abstract short readShortElement(SerialDescriptor descriptor, int i);

	public abstract int readIntElement(SerialDescriptor descriptor, int i);

	public abstract long readLongElement(SerialDescriptor descriptor, int i);

	public abstract float readFloatElement(SerialDescriptor descriptor, int i);

	/**
	 * This method takes the same parameters as readObjectElement, and the two differ here only in
	 * name. How null is handled is left to the implementation.
	 */
	public abstract Object readNullableObjectElement(SerialDescriptor descriptor, int i, DeserializationStrategy deserializerStrategy, Object obj);

	public abstract Decoder readInlineElement(SerialDescriptor descriptor, int i);

	public abstract String readStringElement(SerialDescriptor descriptor, int i);

	public abstract Object readObjectElement(SerialDescriptor descriptor, int i, DeserializationStrategy deserializerRef, Object obj);

	public abstract int readElementIndex(SerialDescriptor descriptor);

	public abstract boolean readBooleanElement(SerialDescriptor descriptor, int i);

	public abstract double readDoubleElement(SerialDescriptor descriptor, int i);

	public abstract void reset();

}
