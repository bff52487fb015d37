/*
 * Collects app and device environment values into one process-wide object and caches them in the
 * "sys_env" shared-preferences file. init must run before any lateinit property is read: it fills
 * the cheap values and restores identifiers saved by earlier runs. fetchSensitiveData then queries
 * the device identifiers, saves each non-null result to the same preferences, and fetches both
 * advertising-ID suppliers at the same time. replaceChannelId overrides the saved channel.
 */
package com.weltaza.blitz

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.weltaza.blitz.misc.AaidSupplier
import com.weltaza.blitz.misc.AppKit
import com.weltaza.blitz.misc.DeviceKit
import com.weltaza.blitz.misc.NetworkKit
import com.weltaza.blitz.misc.OaidSupplier
import com.weltaza.blitz.misc.WalleKit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import unnamed.AppGlobals
import unnamed.openSharedPreferences
import java.util.UUID

object SysEnv {
  private const val SHAREDPREF_NAME = "sys_env"
  private const val CHANNEL_ID = "channel_id"
  private const val UNIVERSALLY_UNIQUE_IDENTIFIER = "uuid"
  private const val AAID_SUPPLIER = "aaid_supplier"
  private const val OAID_SUPPLIER = "oaid_supplier"
  private const val ANDROID_ID = "android_id"
  private const val DEVICE_ID = "device_id"
  private const val MAC = "mac"

  lateinit var version: String
    private set
  lateinit var displayMetrics: DisplayMetrics
    private set
  lateinit var userAgent: String
    private set
  lateinit var channelId: String
    private set
  lateinit var uuid: String
    private set

  // Sensitive
  var androidId: String? = null
    private set
  var deviceId: String? = null
    private set
  var mac: String? = null
    private set
  var aaidSupplier: AaidSupplier? = null
    private set
  /**
   * Null when no AAID supplier has been restored or fetched.
   */
  val aaid get() = aaidSupplier?.id
  var oaidSupplier: OaidSupplier? = null
    internal set
  /**
   * The comparison with true also covers a null supplier, so the OAID is returned only when a
   * supplier exists and reports support.
   */
  val oaid get() = if (oaidSupplier?.isSupported == true) oaidSupplier?.oaid else null

  val deviceBrand: String get() = Build.BRAND
  val deviceModel: String get() = Build.MODEL
  val deviceManufacturer: String get() = Build.MANUFACTURER
  val isPhysicalDevice get() = !isEmulator()

  /**
   * && binds tighter than ||, so the first test needs both brand and device to start with
   * "generic", while every other test matches on its own.
   */
  private fun isEmulator() =
    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
        Build.FINGERPRINT.startsWith("generic") ||
        Build.FINGERPRINT.startsWith("unknown") ||
        listOf("goldfish", "ranchu").any { Build.HARDWARE.contains(it) } ||
        listOf("google_sdk", "Emulator", "Android SDK built for x86").any { Build.MODEL.contains(it) } ||
        Build.MANUFACTURER.contains("Genymotion") ||
        listOf("sdk_google", "google_sdk", "sdk", "sdk_x86", "vbox86p", "emulator", "simulator").any { Build.PRODUCT.contains(it) }

  fun init() {
    version = AppKit.getVersionName(AppGlobals.context)
    displayMetrics = AppGlobals.context.resources.displayMetrics
    userAgent = NetworkKit.getUserAgent(AppGlobals.context)
    val sp = openSharedPreferences(AppGlobals.context, SHAREDPREF_NAME)
    // A saved channel always wins, so the channel lookup runs only on the first launch (or after
    // app data is cleared), and its result, or the fallback "official", is saved for later
    // launches.
    var cid = sp.getString(CHANNEL_ID, null)
    if (cid == null) {
      cid = WalleKit.getChannel(AppGlobals.context) ?: "official"
      sp.edit().putString(CHANNEL_ID, cid).apply()
    }
    channelId = cid
    // Generated once and saved, so the value stays the same across launches until the preferences
    // are cleared.
    var uuid = sp.getString(UNIVERSALLY_UNIQUE_IDENTIFIER, null)
    if (uuid == null) {
      uuid = UUID.randomUUID().toString()
      sp.edit().putString(UNIVERSALLY_UNIQUE_IDENTIFIER, uuid).apply()
    }
    this.uuid = uuid
    androidId = sp.getString(ANDROID_ID, null)
    deviceId = sp.getString(DEVICE_ID, null)
    mac = sp.getString(MAC, null)
    // Json.decodeFromString throws on a saved value it cannot decode, and init does not catch
    // this.
    aaidSupplier = sp.getString(AAID_SUPPLIER, null)?.let { Json.decodeFromString(AaidSupplier.serializer(), it) }
    oaidSupplier = sp.getString(OAID_SUPPLIER, null)?.let { Json.decodeFromString(OaidSupplier.serializer(), it) }
  }

  suspend fun fetchSensitiveData() {
    val sp = openSharedPreferences(AppGlobals.context, SHAREDPREF_NAME)
    androidId = DeviceKit.getAndroidId(AppGlobals.context)
    // The device ID is only queried on API 28 and lower; on newer versions deviceId keeps whatever
    // init restored.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      val deviceId = getDeviceId(AppGlobals.context)
      // Only a non-null ID is saved, but the field is assigned either way, so a failed lookup
      // clears it in memory while the saved copy stays.
      if (deviceId != null) sp.edit().putString(DEVICE_ID, deviceId).apply()
      this.deviceId = deviceId
    }
    val mac = DeviceKit.getMac(AppGlobals.context)
    if (mac != null) sp.edit().putString(MAC, mac).apply()
    this.mac = mac
    // If either job fails, coroutineScope cancels the other and runCatching discards the error, so
    // either supplier may keep its earlier value.
    runCatching {
      coroutineScope {
        // start two jobs and wait them complete
        listOf(
          async {
            aaidSupplier = DeviceKit.getAaidSupplier(AppGlobals.context)
            aaidSupplier?.let {
              sp.edit().putString(AAID_SUPPLIER, Json.encodeToString(AaidSupplier.serializer(), it)).apply()
            }
          },
          async {
            oaidSupplier = DeviceKit.getOaidSupplier(AppGlobals.context)
            oaidSupplier?.let {
              sp.edit().putString(OAID_SUPPLIER, Json.encodeToString(OaidSupplier.serializer(), it)).apply()
            }
          }
        ).awaitAll()
      }
    }
  }

  /**
   * Saved as well as set in memory, so init restores this value instead of looking the channel up
   * again.
   */
  fun replaceChannelId(channelId: String) {
    this.channelId = channelId
    val sp = openSharedPreferences(AppGlobals.context, SHAREDPREF_NAME)
    sp.edit().putString(CHANNEL_ID, channelId).apply()
  }

  private fun getDeviceId(context: Context): String? {
    return try {
      // Without READ_PHONE_STATE this returns null, and any exception thrown while reading the ID
      // also becomes null.
      if (ContextCompat.checkSelfPermission(
          context,
          android.Manifest.permission.READ_PHONE_STATE
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        null
      } else {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.deviceId
      }
    } catch (e: Throwable) {
      null
    }
  }
}
