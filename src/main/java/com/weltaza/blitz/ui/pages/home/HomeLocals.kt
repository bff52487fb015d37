package com.weltaza.blitz.ui.pages.home

/**
 * HomeModelKt's Java static as the top-level name Kotlin imports.
 */
val LocalHomeModel get() = HomeModelKt.getLocalHomeModel()
