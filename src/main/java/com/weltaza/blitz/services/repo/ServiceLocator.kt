/*
 * Builds a new Ktor CIO client for each call and uses it to send JSON GET and POST requests,
 * decoding each text reply into Entity<T>. jsonGet and jsonPost each call serverClient and fill an
 * HttpRequestBuilder with the path, the non-null query values and any extra headers. They run the
 * request once and close the client in a finally block, so it is closed even when the call throws.
 * serverClient reads the stored server alias and token and applies them, along with device
 * headers, through defaultRequest. The jsonCodec settings both encode request bodies through
 * ContentNegotiation and decode replies.
 */
package com.weltaza.blitz.services.repo

import android.util.Log
import com.weltaza.blitz.SysEnv
import com.weltaza.blitz.misc.AppKit
import com.weltaza.blitz.misc.DeviceKit
import com.weltaza.blitz.services.repo.model.Entity
import com.weltaza.blitz.services.repo.plugins.WebkitCookiesStorage
import java.io.File
import java.util.TimeZone
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.cache.storage.FileStorage
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.HttpStatement
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.engine.cio.EndpointConfig
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.http.content.OutgoingContent
import io.ktor.http.ContentType
import io.ktor.http.ContentType.Application
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.client.utils.EmptyContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.Pair
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.AppGlobals
import unnamed.ExceptionMapper
import unnamed.storagePrefs

object ServiceLocator {
  const val PAGE_INDEX_START = 1

  const val PAGE_LIMIT = 10

  /**
   * Standard json codec
   */
  fun jsonCodec(): Json = Json {
    // Properties that still hold their default values are written anyway, so the server receives
    // every field.
    encodeDefaults = true
    // Null properties are left out when encoding, and absent nullable fields decode as null.
    explicitNulls = false
    // Extra fields in server replies are skipped instead of failing the decode.
    ignoreUnknownKeys = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    prettyPrint = false
    useArrayPolymorphism = false
  }

  /**
   * Json GET request
   *
   * @param path    `String` api location
   * @param queries `Map?` optional query parameters
   * @param headers `Map?` optional headers
   * @return Entity<T>
   */
  suspend inline fun <reified T : Any?> jsonGet(
    path: String,
    queries: Map<String, Any?>? = null,
    headers: Map<String, Any>? = null,
  ): Entity<T> {
    // A new client is made per request, so the server alias and token saved in storagePrefs are
    // read again on every call.
    val client = serverClient()
    val httpRequestBuilder = HttpRequestBuilder()
    httpRequestBuilder.url(path)
    // parameters
    val urlBlock: URLBuilder.(URLBuilder) -> Unit = {
      queries?.forEach { (key, value) ->
        if (value != null && value !is Int && value !is Long && value !is Float && value !is Double && value !is Boolean) {
          value is String
        }
        // Null values are left out of the query
        if (value != null) {
          val repValue = value.toString()
          // Values go out through toString, so true becomes "true" and 2.5 becomes "2.5"; map keys
          // are unique, so no name is appended twice.
          parameters.append(key, repValue)
        }
      }
    }
    val url = httpRequestBuilder.url
    // The block runs with the builder's own URLBuilder as both receiver and argument, so appended
    // parameters land in the request URL.
    urlBlock(url, url)
    headers?.forEach { (key, value) ->
      httpRequestBuilder.header(key, value)
    }
    httpRequestBuilder.method = HttpMethod.Get
    val res = HttpStatement(httpRequestBuilder, client)
    val text = try {
      // Because serverClient sets expectSuccess, a non-2xx status throws here before any decoding,
      // and the finally block still closes the client.
      val body = res.execute()
      body.bodyAsText()
    } finally {
      client.close()
    }
    val codec = jsonCodec()
    // The whole body must be an Entity wrapping T; a mismatch throws a serialization exception
    // after the client is already closed.
    return codec.decodeFromString(Entity.serializer(serializer<T>()), (text))
  }

  /**
   * Json POST request
   *
   * @param path        `String` api location
   * @param queries     `Map?` optional query parameters
   * @param body        `Any?` optional posted json data
   * @param contentType `ContentType` content type of the posted data
   * @param headers     `Map?` optional headers
   * @return Entity<T>
   */
  @OptIn(InternalAPI::class)
  suspend inline fun <reified B : Any?, reified T : Any?> jsonPost(
    path: String,
    queries: Map<String, Any?>? = null,
    body: Any? = null,
    contentType: ContentType = Application.Json,
    headers: Map<String, Any>? = null,
  ): Entity<T> {
    val client = serverClient()
    val httpRequestBuilder = HttpRequestBuilder()
    httpRequestBuilder.url(path)
    val urlBlock: URLBuilder.(URLBuilder) -> Unit = {
      queries?.forEach { (key, value) ->
        if (value != null && value !is Int && value !is Long && value !is Float && value !is Double && value !is Boolean) {
          value is String
        }
        // Null values are left out of the query
        if (value != null) {
          val repValue = value.toString()
          parameters.append(key, repValue)
        }
      }
    }
    val url = httpRequestBuilder.url
    urlBlock(url, url)
    headers?.forEach { (key, value) ->
      httpRequestBuilder.header(key, value)
    }
    // The body is set before the content type, and both are set before the method and the
    // statement are created.
    run {
      when (body) {
        // Ready-made content goes out as is, without type info
        is OutgoingContent -> {
          httpRequestBuilder.body = body
          httpRequestBuilder.bodyType = null
        }

        else -> {
          // A null body is sent as EmptyContent. typeInfo<B>() tells ContentNegotiation which
          // serializer to use, so B has to describe the runtime type of body.
          httpRequestBuilder.body = body ?: EmptyContent
          httpRequestBuilder.bodyType = typeInfo<B>()
        }
      }
    }
    // The default application/json matches the only converter registered in serverClient.
    httpRequestBuilder.contentType(contentType)
    httpRequestBuilder.method = HttpMethod.Post
    val res = HttpStatement(httpRequestBuilder, client)
    val text = try {
      val res0 = res.execute()
      res0.bodyAsText()
    } finally {
      client.close()
    }
    val codec = jsonCodec()
    // Decoding uses the same settings as the ContentNegotiation converter, so unknown reply fields
    // are ignored here too.
    return codec.decodeFromString(Entity.serializer(serializer<T>()), text)
  }

  /**
   * Httpclient wrapper for reusing configuration
   *
   * @return `HttpClient`
   */
  fun serverClient(): HttpClient {
    // All network limits are 10 seconds, which is 10000 ms through inWholeMilliseconds, both at
    // the engine endpoint and in HttpTimeout.
    val block: HttpClientConfig<CIOEngineConfig>.() -> Unit = {
      val engineBlock: CIOEngineConfig.() -> Unit = {
        val endpointBlock: EndpointConfig.() -> Unit = {
          connectTimeout = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
          socketTimeout = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        }
        endpointBlock(endpoint)
        requestTimeout = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
      }
      // Chain the engine block after the previously set one
      engine(engineBlock)
      followRedirects = true
      expectSuccess = true

      // Timeouts
      install(HttpTimeout) {
        // These per-request limits repeat the engine values, so a request hits 10000 ms whichever
        // layer checks it first.
        val requestTimeout = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        requestTimeoutMillis = requestTimeout
        val connectTimeout = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        connectTimeoutMillis = connectTimeout
        val socketTimeout = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        socketTimeoutMillis = socketTimeout
      }

      // Cookies
      install(HttpCookies) {
        // Cookies are stored through WebkitCookiesStorage built on the application context.
        storage = WebkitCookiesStorage(AppGlobals.context)
      }

      // Response cache in the first external cache directory, else in the temporary directory
      install(HttpCache) {
        // Falls back to the cache directory when there is no external cache directory.
        val cacheRoot: File = AppGlobals.context.externalCacheDirs.firstOrNull() ?: AppGlobals.context.cacheDir
        // Cached responses go under a network subfolder, which is created on first use when it is
        // missing.
        val cacheDir = File(cacheRoot, "network")
        if (!cacheDir.exists()) {
          cacheDir.mkdirs()
        }
        // Responses are kept on disk through FileStorage, with file access done on Dispatchers.IO.
        publicStorage(FileStorage(cacheDir, Dispatchers.IO))
      }

      // User agent
      install(UserAgent) {
        agent = SysEnv.userAgent
      }

      // Logging
      install(Logging) {
        logger = object : Logger {
          override fun log(message: String) {
            Log.v("HttpClient", message)
          }
        }
        // Messages would go to Logcat at verbose level under the HttpClient tag, but with NONE the
        // plugin emits nothing.
        level = LogLevel.NONE
      }

      // Json content
      install(ContentNegotiation) {
        val json = jsonCodec()
        val contentType = Application.Json
        val converter = KotlinxSerializationConverter(json)
        // Only application/json has a converter, built from the same jsonCodec used for decoding.
        register(contentType, converter)
      }

      // Default request: server url, token and client headers
      val defaultRequestBlock: DefaultRequestBuilder.() -> Unit = {
        val serverAlias = storagePrefs(AppGlobals.context).getString("server.alias", null)
        val server = ExceptionMapper.getInstance().servers.firstOrNull { it.alias == serverAlias } ?: ExceptionMapper.getInstance().defaultServer
        url(server.url)
        val token = storagePrefs(AppGlobals.context).getString("token", null)
        for ((key, value) in mapOf(Pair("token", token))) {
          // A missing or empty token sends no token header at all.
          if (!value.isNullOrEmpty()) {
            header(key, value)
          }
        }
        val clientHeaders = mapOf(
          Pair("x-flavor", "${ExceptionMapper.getInstance().flavor}_${ExceptionMapper.getInstance().buildType}"),
          Pair("x-version", AppKit.getVersionName(AppGlobals.context)),
          Pair("x-client-version", ExceptionMapper.getInstance().clientVersion.toString()),
          Pair("x-platform", "android"),
          Pair("x-time-zone-offset", TimeZone.getDefault().rawOffset / 3600000),
          Pair("x-battery-charging", DeviceKit.isCharging(AppGlobals.context)),
          Pair("x-sim-mounted", DeviceKit.isSimMounted(AppGlobals.context)),
          Pair("x-vpn-on", DeviceKit.isVPNOn(AppGlobals.context)),
          Pair("x-device-model", SysEnv.deviceModel),
          Pair("x-device-brand", SysEnv.deviceBrand),
          Pair("x-device-manufacturer", SysEnv.deviceManufacturer),
          Pair("x-imei", SysEnv.deviceId),
          Pair("x-aaid", SysEnv.aaid),
          Pair("x-mac", SysEnv.mac),
          Pair("x-oaid", SysEnv.oaid),
          Pair("x-android-id", SysEnv.androidId),
          Pair("x-uuid", SysEnv.uuid),
          Pair("x-channel-id", SysEnv.channelId),
          Pair("x-request-time", System.currentTimeMillis()),
        )
        for ((key, value) in clientHeaders) {
          // Each value is sent as text. The time zone offset is the raw offset in whole hours, by
          // integer division that ignores daylight saving: +05:30 is 19800000 / 3600000 = 5, and
          // −03:30 becomes −3. x-request-time is read each time this block runs.
          header(key, value)
        }
      }
      defaultRequest(defaultRequestBlock)
    }

    // The client closes its engine when the client's job completes
    val httpClient = HttpClient(CIO, block)
    // The caller owns the returned client and must close it, as jsonGet and jsonPost do in their
    // finally blocks.
    return httpClient
  }
}
