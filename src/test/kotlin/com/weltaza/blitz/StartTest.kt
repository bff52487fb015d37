package com.weltaza.blitz

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartAsksConsentThenShowsTheTabs() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("同意并继续")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("同意并继续").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("我的")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("首页").assertExists()
    }
}
