package com.weltaza.blitz

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.openSharedPreferences

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    // The app's delays run on the main looper, whose clock moves only when the test moves it.
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun firstStartAsksConsentThenShowsTheTabs() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("同意并继续")
            compose.onNodeWithText("同意并继续").performClick()
            waitFor("我的")
            compose.onNodeWithText("首页").assertExists()
        }
        // The consent is kept: a new start goes straight to the tabs.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("我的")
            compose.onNodeWithText("同意并继续").assertDoesNotExist()
        }
    }

    @Test
    fun disagreeingClosesTheApp() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("不同意并退出")
            compose.onNodeWithText("不同意并退出").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    private fun consented() = openSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putBoolean("app.is_first_start", false).commit()

    @Test
    fun tabsShowTheirPagesAndBackLeavesTheApp() {
        consented()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("文件导入")
            compose.onNodeWithText("文档").performClick()
            waitFor("文档管理")
            compose.onNodeWithText("我的").performClick()
            waitFor("游客")
            scenario.onActivity {
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }

    @Test
    fun failedStartOffersRetryThatRecovers() {
        consented()
        stub.server.stop()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("重试")
            compose.onNodeWithText("初始化程序时出错。").assertExists()
            stub.server.start(stub.port)
            compose.onNodeWithText("重试").performClick()
            waitFor("我的")
        }
    }
}
