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

    companion object {
        @JvmStatic
        fun getInstance(): ExceptionMapper {
            val local = Server("local", "http://localhost:" + System.getProperty("stub.port", "8900"))
            return ExceptionMapper("official", "release", 1, listOf(local), local)
        }
    }
}
