package com.ralbetor.network.util

import com.ralbetor.base.util.ExtraInterface
import com.ralbetor.base.util.ExtraUtil
import com.ralbetor.view.util.RUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** checkResult's branches. */
@RunWith(RobolectricTestRunner::class)
class MyBaseRequestTest {
    private var signedOut = false
    private val request = MyBaseRequest()

    @Before
    fun setUp() {
        RUtil.init(RuntimeEnvironment.getApplication())
        ExtraUtil.init(object : ExtraInterface {
            override fun signOut() {
                signedOut = true
            }
        })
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
