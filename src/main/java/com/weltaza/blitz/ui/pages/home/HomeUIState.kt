/*
 * Display-facing subset of HomeModelState without isFirstStart, produced by
 * HomeModelState.toUIState.
 */
package com.weltaza.blitz.ui.pages.home

data class HomeUIState(
    val status: InitializeStatus,
    val showPrivacyPolicy: Boolean,
    val showRetryAlert: Boolean,
)
