package com.weltaza.blitz.services

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.weltaza.blitz.SysEnv
import com.weltaza.blitz.services.repo.ServiceLocator
import com.weltaza.blitz.services.repo.model.Active
import com.weltaza.blitz.services.repo.model.FeatureAgency
import com.weltaza.blitz.services.repo.model.Opts
import com.weltaza.blitz.services.repo.model.User
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.AppGlobals
import unnamed.storagePrefs

// The server-backed jobs through the app's client code, against the stand-in of stubs/.
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private val server = StubServer()
    private var port = 0
    private val context get() = AppGlobals.context

    @Before
    fun setUp() {
        port = server.start()
        System.setProperty("stub.port", port.toString())
        AppGlobals.context = ApplicationProvider.getApplicationContext()
        SysEnv.init()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startUpConfigIsFetched() = runBlocking {
        Opts.fetchOpts()
        assertEquals(1, Opts.current.switchMap?.type2)
        assertEquals("vip_month_auto", Opts.current.productMap?.product3?.sku)
    }

    @Test
    fun fetchFailsWhileServerIsDownAndSucceedsOnceBack() = runBlocking {
        server.stop()
        assertTrue(runCatching { Opts.fetchOpts() }.isFailure)
        server.start(port)
        Opts.fetchOpts()
        assertTrue(Opts.isInited)
    }

    @Test
    fun anonymousSignInStoresTheTokenAndSendsIt() = runBlocking {
        val session = SessionModel(context, SavedStateHandle())
        session.fetchAnonymousAuth()
        val token = storagePrefs(context).getString("token", null)
        assertNotNull(server.accountOf(token))
        assertTrue(session.isSignedIn())
        assertEquals(0, ServiceLocator.jsonGet<User>("/app/user/userInfo").code)
    }

    @Test
    fun openAppRefreshesTheTokenAndReadsTheUser() = runBlocking {
        SessionModel(context, SavedStateHandle()).fetchAnonymousAuth()
        val firstToken = storagePrefs(context).getString("token", null)
        val session = SessionModel(context, SavedStateHandle())
        session.fetchOpenApp()
        shadowOf(Looper.getMainLooper()).idle()
        val token = storagePrefs(context).getString("token", null)
        assertNotEquals(firstToken, token)
        val userCode = server.accountOf(token)!!.userCode
        assertEquals(userCode, session.user.value?.userCode)
        assertEquals(userCode, User.get(context)?.userCode)
    }

    @Test
    fun deviceReportReplacesTheChannelId() = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "stub-ad-device")
        SysEnv.fetchSensitiveData()
        val clickChannelId = ServiceLocator.jsonGet<Active>("/app/user/userActive").data?.clickChannelId
        SysEnv.replaceChannelId(clickChannelId!!)
        SysEnv.init()
        assertEquals("ad_click_42", SysEnv.channelId)
        assertEquals("stub-ad-device", server.reports.last()["x-android-id"])
    }

    @Test
    fun featureSwitchesFollowTheOptions() = runBlocking {
        Opts.fetchOpts()
        assertFalse(FeatureAgency.isForceAccessVipEnabled())
        assertFalse(FeatureAgency.isReviewing())
        assertTrue(FeatureAgency.isTopUpSubscriptionEnabled())
    }
}
