package com.weltaza.blitz.vip

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.weltaza.blitz.MainActivity
import com.weltaza.blitz.StubServerRule
import com.weltaza.blitz.services.repo.model.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.AppGlobals
import unnamed.BillingStandIn
import unnamed.openSharedPreferences
import unnamed.storagePrefs
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 我的 → 立即开通 from the launcher Activity, against the stand-in server and the billing stand-in:
 * the paywall the switches allow, its buy, and the paid user's way out.
 */
abstract class PaywallJourney(data: File) {
    @get:Rule(order = 0)
    val stub = StubServerRule(StubServer(data))

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val unpaid = BillingStandIn.answer
    protected val asked: MutableList<Product> = CopyOnWriteArrayList()

    @After
    fun restoreBilling() {
        BillingStandIn.answer = unpaid
    }

    // The app's delays run on the main looper, whose clock moves only when the test moves it.
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    protected fun waitFor(text: String, present: Boolean = true) =
        waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == present }

    protected fun openPaywall(journey: () -> Unit) {
        openSharedPreferences(AppGlobals.context).edit().putBoolean("app.is_first_start", false).commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("我的")
            compose.onNodeWithText("我的").performClick()
            waitFor("游客")
            compose.onNodeWithText("立即开通").performClick()
            journey()
        }
    }

    // The buy button; the billing stand-in answers paid, after the server has made the user VIP, when paid.
    protected fun buy(paid: Boolean) {
        BillingStandIn.answer = { product ->
            asked += product
            if (paid) stub.server.accountOf(storagePrefs(AppGlobals.context).getString("token", null))!!.vipUntil =
                System.currentTimeMillis() + 86_400_000
            paid
        }
        val before = asked.size
        compose.onNodeWithText("立即开通").performClick()
        waitUntil { asked.size > before }
        waitFor("处理中…", present = false)
    }

    protected fun assertLeftAsVip() {
        waitFor("已开通VIP")
        compose.onNodeWithText("有限期：", substring = true).assertExists()
    }
}

// The options offer product3: the subscription paywall (paywall 1).
@RunWith(RobolectricTestRunner::class)
class PaywallTest : PaywallJourney(File("stubs/data.json")) {
    @Test
    fun profileOpensPaywall1WhichStaysWhenUnpaidAndLeavesWhenPaid() = openPaywall {
        waitFor("职场人士、学生必备")
        // The price card and its buy button lie below the app's card and what members say.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(hasText("立即开通"))
        buy(paid = false)
        assertEquals("vip_month_auto", asked.single().sku)
        compose.onNodeWithText("到期自动续费").assertExists()

        buy(paid = true)
        assertLeftAsVip()
    }
}

// No product3 in the options: the product paywall (paywall 2), with the server's products.
@RunWith(RobolectricTestRunner::class)
class Paywall2Test : PaywallJourney(File.createTempFile("data", ".json").apply {
    writeText(File("stubs/data.json").readText().replace("\"product3\": {", "\"product3\": null, \"unused\": {"))
}) {
    @Test
    fun profileOpensPaywall2WithTheServersProductsAndAPaidBuyLeavesIt() = openPaywall {
        waitFor("年度会员")
        compose.onNodeWithText("月度会员").assertExists()
        compose.onNodeWithText("共98元").assertExists()
        buy(paid = true)
        // The server's default product was the one chosen.
        assertEquals("vip_year", asked.single().sku)
        assertLeftAsVip()
    }
}
