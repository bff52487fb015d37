// Stand-in for the app's server, for tests and for running the app on this machine: a JDK HTTP server
// listening on loopback only. It issues tokens, keeps anonymous users and their VIP state, answers
// user info for the caller's token, refreshes tokens, records device reports and serves the options
// and the product list of its data file (stubs/data.json). Every answer is the app's envelope
// {code, data, msg}: code 0 is success; an unknown, expired or missing token gets code 401.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class StubServer(dataFile: File = File("stubs/data.json")) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject

    /** An anonymous user; VIP until vipUntil (epoch millis) when that is set. */
    class Account(val userCode: Int, @Volatile var vipUntil: Long? = null)

    private class Token(val account: Account, val expiresAt: Long)

    private val tokens = ConcurrentHashMap<String, Token>()
    private val nextUserCode = AtomicInteger(100001)

    /** The device reports received, each the x- headers of its request. */
    val reports: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Starts listening on loopback; port 0 takes a free one. Returns the port. */
    fun start(port: Int = 0): Int {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.executor = executor
        server.start()
        this.server = server
        this.executor = executor
        return server.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** The account a token belongs to while the token is valid. */
    fun accountOf(token: String?): Account? =
        token?.let { tokens[it] }?.takeIf { it.expiresAt > System.currentTimeMillis() }?.account

    private fun answer(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("token")
        val body = when (exchange.requestMethod + " " + exchange.requestURI.path) {
            "POST /app/login2" -> issueToken(Account(nextUserCode.getAndIncrement()))
            "POST /app/refresh" -> accountOf(token)?.let { issueToken(it) } ?: signedOut()
            "GET /app/user/userInfo" -> accountOf(token)?.let { success(userInfo(it)) } ?: signedOut()
            "GET /app/user/userActive" -> success(deviceReport(exchange))
            "GET /app/opts" -> success(data.getValue("opts"))
            "GET /app/order/listProduct2" -> success(data.getValue("products"))
            else -> null
        }
        val bytes = (body ?: envelope(404, JsonNull, "no such path")).toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // A new token for the account; tokens already issued stay valid until they expire.
    private fun issueToken(account: Account): JsonElement {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = Token(account, System.currentTimeMillis() + TOKEN_SECONDS * 1000L)
        return success(buildJsonObject {
            put("token", token)
            put("expire", TOKEN_SECONDS)
        })
    }

    private fun userInfo(account: Account): JsonElement {
        val vipUntil = account.vipUntil
        val isVip = vipUntil != null && vipUntil > System.currentTimeMillis()
        return buildJsonObject {
            put("username", JsonNull)
            put("headUrl", JsonNull)
            put("userCode", account.userCode)
            put("isVip", isVip)
            put("vipExpireTime", vipUntil?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it)) })
        }
    }

    // Records the device's report and answers the channel of an ad click the data file has for one of
    // the device's ids, if any.
    private fun deviceReport(exchange: HttpExchange): JsonElement {
        val report = exchange.requestHeaders.entries
            .filter { it.key.lowercase().startsWith("x-") }
            .associate { it.key.lowercase() to it.value.first() }
        reports.add(report)
        val clicks = data["clicks"]?.jsonObject
        val channel = listOf("x-oaid", "x-aaid", "x-imei", "x-android-id")
            .firstNotNullOfOrNull { id -> report[id]?.let { clicks?.get(it) } }
        return buildJsonObject { put("clickChannelId", channel ?: JsonNull) }
    }

    private fun success(data: JsonElement) = envelope(0, data, "ok")

    private fun signedOut() = envelope(401, JsonNull, "token missing, unknown or expired")

    private fun envelope(code: Int, data: JsonElement, msg: String) = buildJsonObject {
        put("code", code)
        put("data", data)
        put("msg", JsonPrimitive(msg))
    }

    companion object {
        const val TOKEN_SECONDS = 7 * 24 * 3600
    }
}

/** Runs the stand-in until stopped: arguments [port (default 8900)] [data file]. */
fun main(args: Array<String>) {
    val server = StubServer(File(args.getOrNull(1) ?: "stubs/data.json"))
    val port = server.start(args.getOrNull(0)?.toInt() ?: 8900)
    println("Stand-in server on http://localhost:$port")
    Thread.sleep(Long.MAX_VALUE)
}
