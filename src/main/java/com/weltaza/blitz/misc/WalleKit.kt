/*
 * Reads a JSON block that getCommentBlock takes from the installed APK file, and extracts its
 * "channel" entry. getChannelInfo finds the APK through the app's source path and copies every
 * JSON key into a map. It then moves "channel" into an ApkChannelInfo along with the remaining
 * entries. getChannel returns just the channel, with a fallback.
 */
package com.weltaza.blitz.misc

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import unnamed.ApkChannelInfo
import unnamed.getCommentBlock

object WalleKit {

    private fun getApkPath(context: Context): String =
        context.applicationInfo.sourceDir

    private fun getChannelInfo(context: Context): ApkChannelInfo? {
        val apkFile = File(getApkPath(context))
        var map: MutableMap<String?, String?>? = null
        try {
            val block = apkFile.getCommentBlock()
            if (block != null) {
                val obj = JSONObject(block)
                val iter = obj.keys()
                map = HashMap()
                while (iter.hasNext()) {
                    val key = iter.next().toString()
                    val value = obj.getString(key)
                    map[key] = value
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            map = null
        }

        val m = map
        return if (m != null) {
            val channel = m["channel"]
            // After the removal, the map holds only the extra entries; a missing key gives a null
            // channel.
            m.remove("channel")
            ApkChannelInfo(channel, m as Map<String, String>?)
        } else {
            null
        }
    }

    fun getChannel(context: Context, default: String? = null): String? {
        return getChannelInfo(context)?.channel ?: default
    }
}
