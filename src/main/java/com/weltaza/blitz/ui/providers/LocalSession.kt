package com.weltaza.blitz.ui.providers

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The session for Kotlin callers; SessionKt holds it.
 */
val LocalSessionModel: ProvidableCompositionLocal<SessionModel>
    get() = SessionKt.getLocalSessionModel()
