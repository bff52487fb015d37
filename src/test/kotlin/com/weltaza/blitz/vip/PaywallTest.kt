package com.weltaza.blitz.vip

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.composable
import androidx.navigation.compose.composableNavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.compose.rememberNavController
import com.weltaza.blitz.HostActivityRule
import com.weltaza.blitz.StubServerRule
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.LocalSessionModel
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppGlobals
import unnamed.BillingStandIn
import unnamed.LocalNavController
import unnamed.PaletteFactory
import unnamed.ThemeKt.LocalPalette
import unnamed.TopUp2Screen
import unnamed.topUp

// Paywall 2 and the purchase (issue 11), against the stand-in server and the billing stand-in.
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val hostActivity = HostActivityRule()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val context get() = AppGlobals.context
    private val unpaid = BillingStandIn.answer
    private lateinit var nav: NavHostController

    @After
    fun restoreBilling() {
        BillingStandIn.answer = unpaid
    }

    // A signed-in user the server does not report as VIP, on paywall 2 once its products are in.
    private fun openPaywall2(): SessionModel {
        val session = SessionModel(context, SavedStateHandle())
        runBlocking {
            session.fetchAnonymousAuth()
            session.fetchUserInfo()
        }
        compose.setContent {
            val navController = rememberNavController().also { nav = it }
            CompositionLocalProvider(
                LocalPalette provides PaletteFactory.create(),
                LocalNavController provides navController,
                LocalSessionModel provides session,
            ) {
                NavHost(navController, "/home") {
                    composable("/home") {}
                    composableNavNode(NavNode.topUp()) { _, _ -> TopUp2Screen() }
                }
            }
        }
        compose.runOnUiThread { nav.navigateNavNode(NavNode.topUp()) }
        waitFor("年度会员")
        return session
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitWhileBusy() =
        compose.waitUntil(10_000) { compose.onAllNodesWithText("处理中…").fetchSemanticsNodes().isEmpty() }

    @Test
    fun paywall2ListsTheServersProducts() {
        openPaywall2()
        compose.onNodeWithText("月度会员").assertExists()
        compose.onNodeWithText("连续包月").assertExists()
        compose.onNodeWithText("共98元").assertExists()
    }

    @Test
    fun buyAnswersUnpaidAndTheUserStaysOnThePaywall() {
        val session = openPaywall2()
        val asked = mutableListOf<Product>()
        BillingStandIn.answer = { asked += it; unpaid(it) }
        compose.onNodeWithText("立即开通").performClick()
        compose.waitUntil(10_000) { asked.isNotEmpty() }
        waitWhileBusy()
        // The server's default product was the one chosen.
        assertEquals("vip_year", asked.single().sku)
        assertFalse(session.user.value!!.isVip!!)
        assertEquals("/top_up", nav.currentDestination?.route)
    }
}
