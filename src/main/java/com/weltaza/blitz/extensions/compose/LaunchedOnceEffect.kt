package com.weltaza.blitz.extensions.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block once for this place in the composition, not again after recreation or on return.
 */
@Composable
fun LaunchedOnceEffect(block: suspend CoroutineScope.() -> Unit) {
    val launched = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!launched.value) {
            launched.value = true
            block()
        }
    }
}
