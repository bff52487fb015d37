// Plain stand-ins for three classes of the Alipay payment SDK, which no registry serves: its cashier
// statistics record, its preferences helper and its RC4 state. Only the members that SharedUtils2.kt
// calls; nothing is stored or read.
package unnamed

import android.content.Context
import org.json.JSONObject

class StatisticRecord(version: Int, count: Int) {
    constructor(json: String?) : this(2, 0)

    val records = LinkedHashMap<String, String>()

    fun toJson(): String = JSONObject(records as Map<*, *>).toString()
}

object PrefsUtils {
    fun getString(context: Context?, file: String?, key: String, default: String?): String? = default

    fun putString(context: Context?, file: String?, key: String, value: String) {}
}

class Rc4State(kind: Int) {
    val state: Any = IntArray(256)
    var i = 0
    var j = 0
}
