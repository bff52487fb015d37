package com.weltaza.blitz.ui.providers

/**
 * The Java statics of NavCtrlKt and SessionKt as the top-level names Kotlin imports.
 */
val LocalHomeTabCtrl get() = NavCtrlKt.getLocalHomeTabCtrl()
