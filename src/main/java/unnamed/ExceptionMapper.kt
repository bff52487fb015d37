package unnamed

/**
 * The app's build and server configuration: flavor, build type, client version and the servers the
 * client can talk to. ServiceLocator picks the server whose alias the "server.alias" preference
 * names, else the default one: the stand-in server of stubs/ on this machine, on the port the system
 * property "stub.port" gives (8900 when unset).
 */
class ExceptionMapper(
    val flavor: String,
    val buildType: String,
    val clientVersion: Int,
    val servers: List<Server>,
    val defaultServer: Server,
) {
    class Server(val alias: String, val url: String)

    /** The policy pages the privacy consent links to. */
    class Links(val userAgreementUrl: String, val privacyPolicyUrl: String)

    /** The app's home page and the link its invitation shares. */
    class Settings(val homeUrl: String, val shareUrl: String)

    val links = Links("${defaultServer.url}/agreement/user", "${defaultServer.url}/agreement/privacy")

    val settings = Settings(defaultServer.url, "${defaultServer.url}/share")

    /** The owner password of the PDFs the app encrypts, so it can open them again. */
    val defaultPassword = "com.weltaza.pdfscanner"

    companion object {
        @JvmStatic
        fun getInstance(): ExceptionMapper {
            val local = Server("local", "http://localhost:" + System.getProperty("stub.port", "8900"))
            return ExceptionMapper("official", "release", 1, listOf(local), local)
        }
    }
}
