package com.weltaza.blitz.profile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.composable
import androidx.navigation.compose.composableNavNode
import androidx.navigation.compose.rememberNavController
import com.weltaza.blitz.HostActivityRule
import com.weltaza.blitz.StubServerRule
import com.weltaza.blitz.misc.AppKit
import com.weltaza.blitz.ui.providers.LocalSessionModel
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppGlobals
import unnamed.ExceptionMapper
import unnamed.LocalNavController
import unnamed.PaletteFactory
import unnamed.ProfileScreen
import unnamed.TestScreen
import unnamed.ThemeKt.LocalPalette
import unnamed.WebNavigation
import unnamed.WebScreen
import unnamed.storagePrefs

// Profile tab, web page and test screen, on the profile with a web route behind it.
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val hostActivity = HostActivityRule()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val context get() = AppGlobals.context

    private fun showProfile(session: SessionModel) = compose.setContent {
        val navController = rememberNavController()
        CompositionLocalProvider(
            LocalPalette provides PaletteFactory.create(),
            LocalNavController provides navController,
            LocalSessionModel provides session,
        ) {
            NavHost(navController, "/profile") {
                composable("/profile") { ProfileScreen() }
                composableNavNode(WebNavigation.createWebNode(NavNode.Companion)) { args, _ ->
                    WebScreen(args["stickyTitle"] as String?, args["visitUrl"] as String, args["showNavCtrl"] as Boolean)
                }
            }
        }
    }

    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findWebView() }

    @Test
    fun profileShowsTheSignedInUserAndVipState() = runBlocking<Unit> {
        val session = SessionModel(context, SavedStateHandle())
        session.fetchAnonymousAuth()
        val account = stub.server.accountOf(storagePrefs(context).getString("token", null))!!
        session.fetchUserInfo()
        showProfile(session)
        compose.onNodeWithText("游客").assertExists()
        compose.onNodeWithText("ID：${account.userCode}").assertExists()
        compose.onNodeWithText("开通VIP").assertExists()

        account.vipUntil = System.currentTimeMillis() + 86_400_000
        session.fetchUserInfo()
        compose.onNodeWithText("已开通VIP").assertExists()
        compose.onNodeWithText("有限期：", substring = true).assertExists()
    }

    @Test
    fun shareSendsTheInvitation() {
        showProfile(SessionModel(context, SavedStateHandle()))
        compose.onNodeWithText("推荐").performClick()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("「" + AppKit.getName(context) + "」"))
        assertTrue(text.endsWith(ExceptionMapper.getInstance().settings.shareUrl))
    }

    @Test
    fun policyLinkOpensTheWebPageWhoseBarActsOnTheWebView() {
        showProfile(SessionModel(context, SavedStateHandle()))
        compose.onNodeWithText("隐私政策").performClick()
        compose.waitForIdle()
        val webView = compose.activity.window.decorView.findWebView()!!
        val web = shadowOf(webView)
        assertEquals(ExceptionMapper.getInstance().links.privacyPolicyUrl, web.lastLoadedUrl)

        // A second page, which loads; then there is a page to go back to.
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory("http://localhost/next")
        web.performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("http://localhost/next")
        compose.waitForIdle()
        // The top bar's back, then the bar's back, forward and reload.
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[3].performClick()
        buttons[1].performClick()
        assertEquals(1, web.reloadInvocations)
        assertEquals(1, web.goBackInvocations)
    }

    @Test
    fun failedPageShowsRetryWhichReloads() {
        showProfile(SessionModel(context, SavedStateHandle()))
        compose.onNodeWithText("隐私政策").performClick()
        compose.waitForIdle()
        val webView = compose.activity.window.decorView.findWebView()!!
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(ExceptionMapper.getInstance().links.privacyPolicyUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host lookup"
        }
        compose.runOnUiThread { shadowOf(webView).webViewClient.onReceivedError(webView, request, error) }
        compose.onNodeWithText("重试").performClick()
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun testScreenListsTheDeviceValues() {
        compose.setContent { CompositionLocalProvider(LocalPalette provides PaletteFactory.create()) { TestScreen() } }
        compose.onNodeWithText("Model: ${Build.BRAND} ${Build.MODEL}", substring = true).assertExists()
        compose.onNodeWithText("PackageName: ${context.packageName}", substring = true).assertExists()
        compose.onNodeWithText("ChannelId: ${com.weltaza.blitz.SysEnv.channelId}", substring = true).assertExists()
    }
}
