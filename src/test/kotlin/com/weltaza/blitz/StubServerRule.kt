package com.weltaza.blitz

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * Runs the stand-in server for a test, on a free loopback port the app's config then points at.
 */
class StubServerRule(val server: StubServer = StubServer()) : ExternalResource() {
    var port = 0
        private set

    override fun before() {
        port = server.start()
        System.setProperty("stub.port", port.toString())
    }

    override fun after() = server.stop()
}

/**
 * Declares the tests' host activity, which the app's manifest does not, then runs [setUp].
 */
class HostActivityRule(private val setUp: (Application) -> Unit = {}) : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        setUp(app)
    }
}
