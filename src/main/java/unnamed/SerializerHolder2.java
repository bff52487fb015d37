package unnamed;

public final class SerializerHolder2 {
    /**
     * Every call returns the same shared instance. No serializer is created per call.
     */
    public final DeserializerStrategy serializer() {
        return JsonArraySerializers.INSTANCE;
    }
}
