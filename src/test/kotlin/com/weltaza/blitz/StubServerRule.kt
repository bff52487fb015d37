package com.weltaza.blitz

import org.junit.rules.ExternalResource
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
