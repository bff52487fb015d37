package unnamed;

public abstract class BodyTypeAttributes {
    /**
     * One shared key instance, named BodyTypeAttributeKey, for body type data.
     */
    public static final PluginKey bodyTypeKey = new PluginKey("BodyTypeAttributeKey");
}
