/*
 * Acts as a no-argument supplier whose kind fixes what every call returns. The choices include
 * Compose states, item sets, lists, maps, fixed date-and-time validation messages, factory-made
 * objects, the current time, the running Java version, a reflective handle to
 * Throwable.addSuppressed, or a logger. The helpers messageFor, newSet and newState switch on kind
 * again to pick their result. The state, set, list and map branches build a new object on each
 * call, so the shared companion instances never share those results.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.slf4j.LoggerFactory
import java.lang.reflect.Method
import java.util.LinkedHashMap

class SwitchSupplier(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return newState()
            // In this branch kind is 1, so topUpHeaderBgs is read; the call still always returns
            // 3.
            1 -> {
                // the table is read and its value discarded
                if (kind == 1) topUpHeaderBgs else integerValues
                return 3
            }
            // Here kind is 2, so integerValues is the table read.
            2 -> {
                // the table is read and its value discarded
                if (kind == 1) topUpHeaderBgs else integerValues
                return 3
            }
            3 -> return newState()
            4 -> return newState()
            // Passes the simple name of JekyllPalette to missingValue.
            5 -> return missingValue(JekyllPalette::class.java.simpleName)
            6 -> return Factories.create()
            7 -> return TimeZoneHelper.dateOf(null)
            8 -> return ObjectHolder()
            9 -> return Factories.createInstance()
            10 -> return Factories.createInstance()
            11 -> return DefaultViewModel()
            12 -> return newSet()
            13 -> return newSet()
            14 -> return newSet()
            15 -> return newSet()
            16 -> return LinkedHashMap<Any?, Any?>()
            17 -> return messageFor()
            18 -> return messageFor()
            19 -> return messageFor()
            20 -> return messageFor()
            21 -> return messageFor()
            22 -> return ArrayList<Any?>()
            23 -> return ArrayList<Any?>()
            24 -> {
                // Any exception thrown while parsing the property returns this fallback.
                val fallback = JavaVersion.FALLBACK
                val property: String = System.getProperty("java.version")
                return try {
                    // For example, "1.8.0_292" splits into two parts and gives
                    // JavaVersion("1.8.0", 292). "17.0.2" gives JavaVersion("17.0.2", -1). "17-ea"
                    // fails in toInt and returns the fallback.
                    val parts = property.split('-', '_')
                    if (parts.size == 2) {
                        JavaVersion(parts[0], parts[1].toInt())
                    } else {
                        JavaVersion(property, -1)
                    }
                } catch (e: Throwable) {
                    fallback
                }
            }
            25 -> {
                // the time zone is read and its value discarded
                TimeZoneHelper.timeZone
                // Returns milliseconds since the epoch.
                return System.currentTimeMillis()
            }
            26 -> {
                // The value from sn2.a() goes to ep2.w before it is returned.
                val value = sn2.a()
                ep2.w(value)
                return value
            }
            27 -> {
                var method: Method? = null
                try {
                    // getMethod throws when the method is absent, as on runtimes before Java 7.
                    // The result is then null, so callers must check it.
                    method = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                } catch (e: Throwable) {
                    // the method stays null when it is not available
                }
                return method
            }
            // Builds an SLF4J logger named after LogSource.
            28 -> return LoggerFactory.getLogger(LogSource::class.java)
            else -> return EmptyHolder()
        }
    }

    /**
     * Only kinds 17 to 21 route here. Kinds 17 to 20 each get their own message, and every other
     * kind gets the seconds message.
     */
    fun messageFor(): String = when (kind) {
        17 -> "day-of-month not in [1,31]"
        18 -> "year >= 1601"
        19 -> "hours > 23"
        20 -> "minutes > 59"
        else -> "seconds > 59"
    }

    /**
     * Every branch builds an empty ItemSet, so kind changes nothing here.
     */
    fun newSet(): Set<*> = when (kind) {
        12 -> ItemSet<Any?>()
        13 -> ItemSet<Any?>()
        14 -> ItemSet<Any?>()
        else -> ItemSet<Any?>()
    }

    /**
     * Kind 0 starts at false; any other kind starts at null.
     */
    fun newState(): MutableState<*> = when (kind) {
        0 -> mutableStateOf(false)
        3 -> mutableStateOf<Any?>(null)
        else -> mutableStateOf<Any?>(null)
    }

    /**
     * Shared instances cover kinds 0 to 11 and 14 to 28. Kinds 12 and 13 need a new
     * SwitchSupplier.
     */
    companion object {
        @JvmField val ZERO_STATE = SwitchSupplier(0)
        @JvmField val ONE_VALUE = SwitchSupplier(1)
        @JvmField val TWO_VALUE = SwitchSupplier(2)
        @JvmField val THREE_STATE = SwitchSupplier(3)
        @JvmField val FOUR_STATE = SwitchSupplier(4)
        @JvmField val FIVE_FAILURE = SwitchSupplier(5)
        @JvmField val SIX_PROVIDER = SwitchSupplier(6)
        @JvmField val SEVEN_PROVIDER = SwitchSupplier(7)
        @JvmField val EIGHT_FACTORY = SwitchSupplier(8)
        @JvmField val NINE_PROVIDER = SwitchSupplier(9)
        @JvmField val TEN_PROVIDER = SwitchSupplier(10)
        @JvmField val ELEVEN_FACTORY = SwitchSupplier(11)
        @JvmField val FOURTEEN_SET = SwitchSupplier(14)
        @JvmField val FIFTEEN_SET = SwitchSupplier(15)
        @JvmField val SIXTEEN_MAP = SwitchSupplier(16)
        @JvmField val SEVENTEEN_MESSAGE = SwitchSupplier(17)
        @JvmField val EIGHTEEN_MESSAGE = SwitchSupplier(18)
        @JvmField val NINETEEN_MESSAGE = SwitchSupplier(19)
        @JvmField val TWENTY_MESSAGE = SwitchSupplier(20)
        @JvmField val TWENTYONE_MESSAGE = SwitchSupplier(21)
        @JvmField val TWENTYTWO_LIST = SwitchSupplier(22)
        @JvmField val TWENTYTHREE_LIST = SwitchSupplier(23)
        @JvmField val JAVA_VERSION_PROVIDER = SwitchSupplier(24)
        @JvmField val CURRENT_TIME_PROVIDER = SwitchSupplier(25)
        @JvmField val TWENTYSIX_PROVIDER = SwitchSupplier(26)
        @JvmField val ADD_SUPPRESSED_METHOD = SwitchSupplier(27)
        @JvmField val LOGGER_PROVIDER = SwitchSupplier(28)
    }
}
