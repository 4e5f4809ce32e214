/*
 * A JUnit rule that starts a BackendServer on a free port (0) before each test, points KtNetwork
 * at it through a system property, and afterwards stops it and clears the property.
 */
package com.ralbetor.neomorauto

import com.ralbetor.network.KtNetwork
import org.junit.rules.ExternalResource
import stubserver.BackendServer

/** The replacement server for one test, with the app's network pointed at it and stopped afterwards. */
class Backend : ExternalResource() {
    lateinit var server: BackendServer
    val base get() = "http://127.0.0.1:${server.port()}"

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty(KtNetwork.BASE_URL_PROPERTY, base)
    }

    override fun after() {
        server.stop()
        System.clearProperty(KtNetwork.BASE_URL_PROPERTY)
    }
}
