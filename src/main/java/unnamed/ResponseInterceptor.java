package unnamed;

public final class ResponseInterceptor {
    /**
     * Shared key that identifies this plugin.
     */
    public static final PluginKey TAG = new PluginKey("BodyInterceptor");
    public final ConfigBlock callback;
    public final Function2 responseHandler;

    /**
     * Only responseHandler is checked; configBlock may be null.
     */
    public ResponseInterceptor(Function2 responseHandler, ConfigBlock configBlock) {
        Intrinsics.checkNotNullParameter(responseHandler, "responseHandler");
        this.responseHandler = responseHandler;
        this.callback = configBlock;
    }
}
