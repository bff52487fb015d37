package unnamed;

import org.slf4j.Logger;

public abstract class ResponseValidation {

    public static final Logger LOGGER = jo2.b("io.ktor.client.plugins.DefaultResponseValidation");
    /**
     * Plugin key named "ValidateMark". LOGGER logs under the Ktor DefaultResponseValidation name.
     */
    public static final PluginKey VALIDATE_MARK = new PluginKey("ValidateMark");
}
