package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's preferences: the default file unless a name is given. The token, the cached user
 * and the app's flags all live in the default file.
 */
fun openSharedPreferences(context: Context, name: String? = null): SharedPreferences =
    context.getSharedPreferences(name ?: "${context.packageName}_preferences", Context.MODE_PRIVATE)

fun Context.sharedPref(): SharedPreferences = openSharedPreferences(this)

fun Context.getSharedPrefs(): SharedPreferences = openSharedPreferences(this)

fun storagePrefs(context: Context): SharedPreferences = openSharedPreferences(context)
