package com.weltaza.blitz

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.AppContent
import unnamed.ThemeKt

/**
 * The launcher: the app's content inside its theme. A new intent is handed to the content.
 */
class MainActivity : ComponentActivity() {
    private var pendingIntent by mutableStateOf<Intent?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            JekyllTheme { AppContent(intent, pendingIntent) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingIntent = intent
    }
}

/**
 * ThemeKt.JekyllTheme is written against the Composer API, so it is called in its compiled form.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun JekyllTheme(content: @Composable () -> Unit) =
    ThemeKt.JekyllTheme(isSystemInDarkTheme(), content as (Composer, Int) -> Unit, currentComposer, 0, 0)
