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
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as xy
import io.ktor.client.plugins.cookies.HttpCookies as br0
import io.ktor.client.plugins.cache.HttpCache as kp0
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel as h91
import io.ktor.client.plugins.logging.Logger as j91
import io.ktor.client.plugins.logging.Logging as p91
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder as m40
import io.ktor.client.plugins.HttpTimeout as ct0
import io.ktor.client.plugins.UserAgent as ji2
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.request.HttpRequestBuilder as ds0
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.HttpStatement as xs0
import io.ktor.client.engine.cio.CIOEngineConfig as sh
import io.ktor.client.engine.cio.EndpointConfig as gd0
import io.ktor.client.HttpClient as aq0
import io.ktor.client.HttpClientConfig as iq0
import io.ktor.http.content.OutgoingContent as zg1
import io.ktor.http.ContentType as fz
import io.ktor.http.ContentType.Application as dz
import io.ktor.http.HttpMethod as mr0
import io.ktor.http.URLBuilder as gh2
import io.ktor.client.utils.EmptyContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter as p61
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers as z70
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.Json as q21
import kotlinx.serialization.serializer
import kotlin.Pair as to1
import kotlin.time.DurationUnit as ab0
import kotlin.time.toDuration
import unnamed.AppGlobals
import unnamed.ExceptionMapper as jo2
import unnamed.storagePrefs

object ServiceLocator {
  /**
   * Pages are numbered from 1, not 0.
   */
  const val PAGE_INDEX_START = 1

  const val PAGE_LIMIT = 10

  /**
   * Standard json codec
   */
  fun jsonCodec(): q21 = Json {
    encodeDefaults = true
    explicitNulls = false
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
    // Every request builds its own client, so it picks up the current server alias and token from
    // preferences.
    val client = serverClient()
    val httpRequestBuilder = ds0()
    httpRequestBuilder.url(path)
    // parameters
    val urlBlock: gh2.(gh2) -> Unit = {
      queries?.forEach { (key, value) ->
        if (value != null && value !is Int && value !is Long && value !is Float && value !is Double && value !is Boolean) {
          value is String
        }
        // Null values are left out of the query
        if (value != null) {
          // Any non-null value is sent through toString, so true becomes "true" and 1.5 becomes
          // "1.5".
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
    httpRequestBuilder.method = mr0.Get
    val res = xs0(httpRequestBuilder, client)
    val text = try {
      val body = res.execute()
      body.bodyAsText()
    } finally {
      client.close()
    }
    val codec = jsonCodec()
    // The response body is read fully as text before decoding, and the codec is rebuilt on each
    // call.
    return codec.decodeFromString(Entity.serializer(serializer<T>()), (text))
  }

  /**
   * Json POST request
   *
   * @param path        `String` api location
   * @param queries     `Map?` optional query parameters
   * @param body        `Any?` optional posted json data
   * @param contentType `fz` content type of the posted data
   * @param headers     `Map?` optional headers
   * @return Entity<T>
   */
  @OptIn(InternalAPI::class)
  suspend inline fun <reified B : Any?, reified T : Any?> jsonPost(
    path: String,
    queries: Map<String, Any?>? = null,
    body: Any? = null,
    contentType: fz = dz.Json,
    headers: Map<String, Any>? = null,
  ): Entity<T> {
    val client = serverClient()
    val httpRequestBuilder = ds0()
    httpRequestBuilder.url(path)
    val urlBlock: gh2.(gh2) -> Unit = {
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
    run {
      when (body) {
        // Ready-made content goes out as is, without type info
        is zg1 -> {
          httpRequestBuilder.body = body
          httpRequestBuilder.bodyType = null
        }

        else -> {
          // A null body is replaced by q7.B, so the request always carries a body object.
          httpRequestBuilder.body = body ?: EmptyContent
          httpRequestBuilder.bodyType = typeInfo<B>()
        }
      }
    }
    httpRequestBuilder.contentType(contentType)
    httpRequestBuilder.method = mr0.Post
    val res = xs0(httpRequestBuilder, client)
    val text = try {
      val res0 = res.execute()
      res0.bodyAsText()
    } finally {
      client.close()
    }
    val codec = jsonCodec()
    return codec.decodeFromString(Entity.serializer(serializer<T>()), text)
  }

  /**
   * Httpclient wrapper for reusing configuration
   *
   * @return `HttpClient`
   */
  fun serverClient(): aq0 {
    val block: iq0<sh>.() -> Unit = {
      val engineBlock: sh.() -> Unit = {
        val endpointBlock: gd0.() -> Unit = {
          connectTimeout = 10.toDuration(ab0.SECONDS).inWholeMilliseconds
          socketTimeout = 10.toDuration(ab0.SECONDS).inWholeMilliseconds
        }
        endpointBlock(endpoint)
        requestTimeout = 10.toDuration(ab0.SECONDS).inWholeMilliseconds
      }
      // Chain the engine block after the previously set one
      engine(engineBlock)
      followRedirects = true
      expectSuccess = true

      // Timeouts
      install(ct0) {
        // All three timeouts are 10 seconds, the same values as the engine settings above.
        val requestTimeout = 10.toDuration(ab0.SECONDS).inWholeMilliseconds
        requestTimeoutMillis = requestTimeout
        val connectTimeout = 10.toDuration(ab0.SECONDS).inWholeMilliseconds
        connectTimeoutMillis = connectTimeout
        val socketTimeout = 10.toDuration(ab0.SECONDS).inWholeMilliseconds
        socketTimeoutMillis = socketTimeout
      }

      // Cookies
      install(br0) {
        storage = WebkitCookiesStorage(AppGlobals.context)
      }

      // Response cache in the first external cache directory, else in the temporary directory
      install(kp0) {
        // Falls back to the cache directory when there is no external cache directory.
        val cacheRoot: File = AppGlobals.context.externalCacheDirs.firstOrNull() ?: AppGlobals.context.cacheDir
        val cacheDir = File(cacheRoot, "network")
        if (!cacheDir.exists()) {
          cacheDir.mkdirs()
        }
        publicStorage(FileStorage(cacheDir, z70.IO))
      }

      // User agent
      install(ji2) {
        agent = SysEnv.userAgent
      }

      // Logging
      install(p91) {
        logger = object : j91 {
          override fun log(message: String) {
            Log.v("HttpClient", message)
          }
        }
        level = h91.NONE
      }

      // Json content
      install(xy) {
        val json = jsonCodec()
        val contentType = dz.Json
        val converter = p61(json)
        register(contentType, converter)
      }

      // Default request: server url, token and client headers
      val defaultRequestBlock: m40.() -> Unit = {
        val serverAlias = storagePrefs(AppGlobals.context).getString("server.alias", null)
        val server = jo2.getInstance().servers.firstOrNull { it.alias == serverAlias } ?: jo2.getInstance().defaultServer
        url(server.url)
        val token = storagePrefs(AppGlobals.context).getString("token", null)
        for ((key, value) in mapOf(to1("token", token))) {
          // The token header is sent only when a non-empty token is stored.
          if (!value.isNullOrEmpty()) {
            header(key, value)
          }
        }
        val clientHeaders = mapOf(
          to1("x-flavor", "${jo2.getInstance().flavor}_${jo2.getInstance().buildType}"),
          to1("x-version", AppKit.getVersionName(AppGlobals.context)),
          to1("x-client-version", jo2.getInstance().clientVersion.toString()),
          to1("x-platform", "android"),
          to1("x-time-zone-offset", TimeZone.getDefault().rawOffset / 3600000),
          to1("x-battery-charging", DeviceKit.isCharging(AppGlobals.context)),
          to1("x-sim-mounted", DeviceKit.isSimMounted(AppGlobals.context)),
          to1("x-vpn-on", DeviceKit.isVPNOn(AppGlobals.context)),
          to1("x-device-model", SysEnv.deviceModel),
          to1("x-device-brand", SysEnv.deviceBrand),
          to1("x-device-manufacturer", SysEnv.deviceManufacturer),
          to1("x-imei", SysEnv.deviceId),
          to1("x-aaid", SysEnv.aaid),
          to1("x-mac", SysEnv.mac),
          to1("x-oaid", SysEnv.oaid),
          to1("x-android-id", SysEnv.androidId),
          to1("x-uuid", SysEnv.uuid),
          to1("x-channel-id", SysEnv.channelId),
          to1("x-request-time", System.currentTimeMillis()),
        )
        for ((key, value) in clientHeaders) {
          header(key, value)
        }
      }
      defaultRequest(defaultRequestBlock)
    }

    // The client closes its engine when the client's job completes
    val httpClient = aq0(CIO, block)
    return httpClient
  }
}
