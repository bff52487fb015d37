/*
 * Defines the plugin for the redirect config. prepare runs the caller's config block on a fresh
 * builder and copies the builder's three options into a HttpRedirectConfig. install adds an
 * interceptor registration for that config to the plugin holder found on the scope. getKey returns
 * the key shared by the config type.
 */
package unnamed;

public final class HttpRedirectFeature implements PluginInstaller, PluginProvider {
    @Override
    public final void install(Object obj, PluginScope pluginscope) {
        // obj must be the HttpRedirectConfig returned by prepare, since any other type fails this
        // cast.
        HttpRedirectConfig httpRedirectConfig = (HttpRedirectConfig) obj;
        NullChecks.checkNotNullParameter(httpRedirectConfig, "plugin");
        NullChecks.checkNotNullParameter(pluginscope, "scope");
        ((HandlerHolder) PluginAttributesKt.getPlugin(pluginscope)).interceptors.add(new InterceptorRegistration(httpRedirectConfig, pluginscope, null, 4));
    }

    @Override
    public final PluginKey getKey() {
        return HttpRedirectConfig.KEY;
    }

    @Override
    public final Object prepare(ConfigBlock configBlock) {
        PluginBuilder pluginbuilder = new PluginBuilder();
        // The block runs before the options are read. Any option the block leaves untouched keeps
        // the builder's initial value.
        configBlock.invoke(pluginbuilder);
        return new HttpRedirectConfig(pluginbuilder.firstOption, pluginbuilder.secondOption, pluginbuilder.thirdOption);
    }
}
