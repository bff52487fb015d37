/*
 * Fetches the OAID supplier and saves it as JSON under "oaid_supplier" with an asynchronous apply.
 * Only then does it assign the supplier to SysEnv.oaidSupplier.
 */
package unnamed

import android.content.SharedPreferences
import com.weltaza.blitz.SysEnv
import com.weltaza.blitz.misc.OaidKit
import com.weltaza.blitz.misc.OaidSupplier
import kotlinx.serialization.json.Json

internal suspend fun SharedPreferences.saveOaidSupplier() {
  SysEnv.oaidSupplier = OaidKit.getOaid(AppGlobals.context).also {
    edit().putString("oaid_supplier", Json.encodeToString(OaidSupplier.serializer(), it)).apply()
  }
}
