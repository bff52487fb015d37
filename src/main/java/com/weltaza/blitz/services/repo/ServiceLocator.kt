package com.weltaza.blitz.services.repo

import android.util.Log
import com.weltaza.blitz.SysEnv
import com.weltaza.blitz.misc.AppKit
import com.weltaza.blitz.misc.DeviceKit
import com.weltaza.blitz.services.repo.model.Entity
import com.weltaza.blitz.services.repo.plugins.WebkitCookiesStorage
import java.io.File
import java.util.TimeZone
import unnamed.ab0
import unnamed.aq0
import unnamed.br0
import unnamed.co2
import unnamed.ct0
import unnamed.d21
import unnamed.ds0
import unnamed.dz
import unnamed.ep2
import unnamed.fz
import unnamed.gd0
import unnamed.gh2
import unnamed.gz
import unnamed.h91
import unnamed.hh2
import unnamed.hq0
import unnamed.i5
import unnamed.iq0
import unnamed.j91
import unnamed.ji2
import unnamed.jk0
import unnamed.jo2
import unnamed.kg2
import unnamed.kp0
import unnamed.kx1
import unnamed.m40
import unnamed.mr0
import unnamed.o40
import unnamed.p40
import unnamed.p61
import unnamed.p91
import unnamed.pg2
import unnamed.q21
import unnamed.q7
import unnamed.qq2
import unnamed.rh
import unnamed.rq2
import unnamed.sh
import unnamed.sn2
import unnamed.sy
import unnamed.t70
import unnamed.tj
import unnamed.to1
import unnamed.ty
import unnamed.wa0
import unnamed.wg0
import unnamed.xs0
import unnamed.xy
import unnamed.xz
import unnamed.ya1
import unnamed.z70
import unnamed.zg1
import unnamed.zs0

object ServiceLocator {
  /**
   * Pages are numbered from 1, not 0.
   */
  const val PAGE_INDEX_START = 1

  const val PAGE_LIMIT = 10

  /**
   * Standard json codec
   */
  fun jsonCodec(): q21 = ep2.a {
    a = true
    b = false
    c = true
    d = true
    k = true
    e = true
    f = false
    i = false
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
  ): Entity<T>? {
    // Every request builds its own client, so it picks up the current server alias and token from
    // preferences.
    val client = serverClient()
    val httpRequestBuilder = ds0()
    qq2.b0(httpRequestBuilder, path)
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
          j.e(key, repValue)
        }
      }
    }
    val url = httpRequestBuilder.a
    urlBlock(url, url)
    headers?.forEach { (key, value) ->
      sn2.w(httpRequestBuilder, key, value)
    }
    httpRequestBuilder.d(mr0.b)
    val res = xs0(httpRequestBuilder, client)
    val body = res.b()
    val codec = jsonCodec()
    val text = co2.q(body)
    // The response body is read fully as text before decoding, and the codec is rebuilt on each
    // call.
    return codec.b(Entity.Companion, (text))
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
  suspend inline fun <reified T : Any?> jsonPost(
    path: String,
    queries: Map<String, Any?>? = null,
    body: Any? = null,
    contentType: fz = dz.a,
    headers: Map<String, Any>? = null,
  ): Entity<T>? {
    val client = serverClient()
    val httpRequestBuilder = ds0()
    qq2.b0(httpRequestBuilder, path)
    val urlBlock: gh2.(gh2) -> Unit = {
      queries?.forEach { (key, value) ->
        if (value != null && value !is Int && value !is Long && value !is Float && value !is Double && value !is Boolean) {
          value is String
        }
        // Null values are left out of the query
        if (value != null) {
          val repValue = value.toString()
          j.e(key, repValue)
        }
      }
    }
    val url = httpRequestBuilder.a
    urlBlock(url, url)
    headers?.forEach { (key, value) ->
      sn2.w(httpRequestBuilder, key, value)
    }
    run {
      when (body) {
        // Ready-made content goes out as is, without type info
        is zg1 -> {
          httpRequestBuilder.d = body
          httpRequestBuilder.c(null)
        }

        else -> {
          // A null body is replaced by q7.B, so the request always carries a body object.
          httpRequestBuilder.d = body ?: q7.B
          val kType = kx1.b()
          httpRequestBuilder.c(
            kg2(pg2.y(kType, false), kx1.a(Any::class.java), kType)
          )
        }
      }
    }
    qq2.w(httpRequestBuilder, contentType)
    httpRequestBuilder.d(mr0.c)
    val res = xs0(httpRequestBuilder, client)
    val res0 = res.b()
    val codec = jsonCodec()
    val text = co2.q(res0)
    return codec.b(Entity.Companion, text)
  }

  /**
   * Httpclient wrapper for reusing configuration
   *
   * @return `HttpClient`
   */
  fun serverClient(): aq0 {
    val block: iq0.() -> Unit = {
      val engineBlock: sh.() -> Unit = {
        val endpointBlock: gd0.() -> Unit = {
          a = wa0.d(co2.c0(10, ab0.SECONDS))
          b = wa0.d(co2.c0(10, ab0.SECONDS))
        }
        endpointBlock(a)
        d = wa0.d(co2.c0(10, ab0.SECONDS))
      }
      // Chain the engine block after the previously set one
      val previousEngineBlock = d
      d = hq0(previousEngineBlock as jk0, engineBlock, 0)
      e = true
      g = true

      // Timeouts
      a(ct0.d) {
        // All three timeouts are 10 seconds, the same values as the engine settings above.
        val requestTimeout = wa0.d(co2.c0(10, ab0.SECONDS))
        zs0.a(requestTimeout)
        a = requestTimeout
        val connectTimeout = wa0.d(co2.c0(10, ab0.SECONDS))
        zs0.a(connectTimeout)
        b = connectTimeout
        val socketTimeout = wa0.d(co2.c0(10, ab0.SECONDS))
        zs0.a(socketTimeout)
        c = socketTimeout
      }

      // Cookies
      a(br0.d) {
        b = WebkitCookiesStorage(rq2.d)
      }

      // Response cache in the first external cache directory, else in the temporary directory
      a(kp0.c) {
        // Falls back to sn2.g when i5.t0 returns null.
        val cacheRoot: File = i5.t0(sn2.h) ?: sn2.g
        val cacheDir = File(cacheRoot, "network")
        if (!cacheDir.exists()) {
          cacheDir.mkdirs()
        }
        a = tj(wg0(cacheDir, z70.c))
      }

      // User agent
      a(ji2.b) {
        a = SysEnv.userAgent
      }

      // Logging
      a(p91.e) {
        c = object : j91 {
          override fun log(message: String) {
            Log.v("HttpClient", message)
          }
        }
        d = h91.NONE
      }

      // Json content
      a(xy.c) {
        val json = jsonCodec()
        val contentType = dz.a
        val converter = p61(json)
        val matcher: gz = if (contentType == dz.a) q7.y else ty(contentType)
        xz.E.invoke(converter)
        b.add(sy(converter, contentType, matcher))
      }

      // Default request: server url, token and client headers
      val defaultRequestBlock: m40.() -> Unit = {
        val serverAlias = co2.M(rq2.d, null, 3).getString("server.alias", null)
        val server = jo2.A().f.firstOrNull { it.a == serverAlias } ?: jo2.A().e
        hh2.b(b, server.b)
        val token = co2.M(rq2.d, null, 3).getString("token", null)
        for ((key, value) in qq2.H(to1("token", token))) {
          // The token header is sent only when a non-empty token is stored.
          if (!value.isNullOrEmpty()) {
            sn2.w(this, key, value)
          }
        }
        val clientHeaders = ya1.f0(
          to1("x-flavor", "${jo2.A().a}_${jo2.A().b}"),
          to1("x-version", AppKit.getVersionName(rq2.d)),
          to1("x-client-version", jo2.A().c.toString()),
          to1("x-platform", "android"),
          to1("x-time-zone-offset", TimeZone.getDefault().rawOffset / 3600000),
          to1("x-battery-charging", DeviceKit.isCharging(rq2.d)),
          to1("x-sim-mounted", DeviceKit.isSimMounted(rq2.d)),
          to1("x-vpn-on", DeviceKit.isVPNOn(rq2.d)),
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
          sn2.w(this, key, value)
        }
      }
      a(o40.b, p40(defaultRequestBlock, 0))
    }

    val config = iq0()
    block(config)
    val engineConfig = sh()
    (config.d as jk0).invoke(engineConfig)
    val engine = rh(engineConfig)
    val httpClient = aq0(engine, config)
    // Close the engine once the client's job completes
    (httpClient.d.get(q7.x)!! as d21).p(t70(engine, 10))
    return httpClient
  }
}
