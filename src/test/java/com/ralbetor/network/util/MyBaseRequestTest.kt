/*
 * Calls MyBaseRequest.checkResult directly with a code, a message and the data, and judges each
 * reply by two effects: the latest toast that Robolectric's ShadowToast recorded, and whether
 * UserSp still reports a login. A 400 with a message must both toast and sign out, a 200 with data
 * must do neither, and any other reply only toasts its message.
 */
package com.ralbetor.network.util

import com.ralbetor.base.util.UserSp
import com.ralbetor.neomorauto.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** checkResult's branches, with the sign-out hook the app installs once the agreement is accepted. */
@RunWith(RobolectricTestRunner::class)
class MyBaseRequestTest {
    private val signedOut get() = !UserSp.hasLogin()
    private val request = MyBaseRequest()

    @Before
    fun setUp() {
        UserSp.agreeUserAgreement = true
        (RuntimeEnvironment.getApplication() as MyApplication).init()
        // Set after init, so every test starts signed in and only checkResult can turn signedOut
        // true.
        UserSp.userToken = "token"
    }

    @Test
    fun code400WithAMessageShowsItAndSignsOut() {
        request.checkResult(400, "token expired", null)
        assertTrue(signedOut)
        assertEquals("token expired", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun code200WithDataStaysSilent() {
        request.checkResult(200, "ok", "data")
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(signedOut)
    }

    @Test
    fun otherRepliesShowTheMessage() {
        request.checkResult(500, "server error", null)
        assertEquals("server error", ShadowToast.getTextOfLatestToast())
        request.checkResult(200, "no data", null)
        assertEquals("no data", ShadowToast.getTextOfLatestToast())
        assertFalse(signedOut)
    }
}
