package com.weltaza.blitz.vip

import android.os.Looper
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.createGraph
import androidx.navigation.get
import com.weltaza.blitz.StubServerRule
import com.weltaza.blitz.ui.pages.home.HomeModel
import com.weltaza.blitz.ui.pages.home.InitializeStatus
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.AppGlobals
import unnamed.sharedPref
import unnamed.storagePrefs
import unnamed.topUpSubscription
import java.io.File
import java.time.Duration

// The VIP rules through the app's view models, the force switch (type1) on.
@RunWith(RobolectricTestRunner::class)
class VipRulesTest {
    @get:Rule
    val stub = StubServerRule(StubServer(File.createTempFile("data", ".json").apply {
        writeText(File("stubs/data.json").readText().replace("\"type1\": 0", "\"type1\": 1"))
    }))

    private val context get() = AppGlobals.context
    private val paywall = NavNode.topUpSubscription().path

    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    // A resumed controller on "/home", with the paywall as the other route.
    private fun navOnHome(): NavHostController {
        val host = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        return NavHostController(context).apply {
            setLifecycleOwner(host)
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph("/home") {
                for (route in listOf("/home", paywall)) destination(NavDestinationBuilder(provider[ScreenNavigator::class], route))
            }
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun signedIn() = SessionModel(context, SavedStateHandle()).apply { runBlocking { fetchAnonymousAuth() } }

    private fun makeVip() {
        stub.server.accountOf(storagePrefs(context).getString("token", null))!!.vipUntil =
            System.currentTimeMillis() + 86_400_000
    }

    @Test
    fun forcedPaywallSendsOnlyANonVipUser() {
        context.sharedPref().edit { putBoolean("app.is_first_start", false) }
        fun start(session: SessionModel): NavHostController {
            val nav = navOnHome()
            val home = HomeModel(context, SavedStateHandle(), nav, session)
            home.uiState.launchIn(home.viewModelScope)
            home.initState()
            idleUntil { home.uiState.value.status == InitializeStatus.COMPLETED }
            return nav
        }
        assertEquals(paywall, start(SessionModel(context, SavedStateHandle())).currentDestination?.route)

        val vip = signedIn()
        makeVip()
        assertEquals("/home", start(vip).currentDestination?.route)
    }
}
