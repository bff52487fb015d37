package androidx.navigation.compose.extensions

import android.os.Bundle
import androidx.navigation.NavArgument

fun NavArgument.getValue(name: String, bundle: Bundle): Any? = type[bundle, name]

@Suppress("UNCHECKED_CAST")
fun NavArgument.putValue(name: String, bundle: Bundle, value: Any?) =
    (type as androidx.navigation.NavType<Any?>).put(bundle, name, value)
