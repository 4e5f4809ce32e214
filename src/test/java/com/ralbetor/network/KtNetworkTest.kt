/*
 * Runs KtNetwork end to end against a JDK HttpServer on a free loopback port, whose one handler
 * records the latest request and answers with the current reply text. setUp points KtNetwork at it
 * through a system property, and tearDown stops it and clears the property. Each test builds a
 * KtRequest, sends it and checks the recorded method, path, query, headers and body, or the parsed
 * result.
 */
package com.ralbetor.network

import com.ralbetor.base.data.LoginInfoHead
import com.ralbetor.base.data.StringHead
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.ui.CommunityRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.bean.RepairAddress
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** KtNetwork end to end against an HTTP endpoint on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class KtNetworkTest {
    /**
     * The request as the handler saw it; the body is read whole before the reply is sent.
     */
    private class Received(val method: String, val uri: URI, val headers: Headers, val body: ByteArray) {
        val text get() = String(body)
    }

    private lateinit var server: HttpServer
    /**
     * Volatile because the server thread writes it and the test thread reads it.
     */
    @Volatile private var received: Received? = null
    /**
     * Tests replace the reply text before sending to check parsing and failures.
     */
    @Volatile private var reply = """{"code":200,"msg":"ok","data":"d"}"""

    @Before
    fun setUp() {
        UserSp.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, read back below for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            received = Received(ex.requestMethod, ex.requestURI, ex.requestHeaders, ex.requestBody.readBytes())
            val bytes = reply.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // KtNetwork takes its base URL from this property, so every request in the tests goes to
        // this server.
        System.setProperty(KtNetwork.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(KtNetwork.BASE_URL_PROPERTY)
    }

    /**
     * Parses replies as StringHead, whose data is the string "d" in the default reply.
     */
    private fun send(request: KtRequest) = KtNetwork.requestWithHead(request, StringHead::class.java)

    // --- request kinds ---

    @Test
    fun getSendsParametersInTheQuery() {
        // The query already in the path is kept and the parameter appended, with the space sent as
        // +.
        val head = send(KtRequest().path("/car/app/dealer/list?type=1").addParameter("name", "a b").method(Method.GET))
        assertEquals("GET", received!!.method)
        assertEquals("/car/app/dealer/list", received!!.uri.rawPath)
        assertEquals("type=1&name=a+b", received!!.uri.rawQuery)
        assertEquals("d", head!!.data)
    }

    @Test
    fun rawTextInThePathIsPercentEncoded() {
        send(KtRequest().path("/find?content=车 x 100%|%41").method(Method.POST))
        // Raw text in the path is percent-encoded as UTF-8: the Chinese character becomes three
        // bytes, spaces %20, the lone % %25 and | %7C, while the existing %41 stays as it is.
        assertEquals("content=%E8%BD%A6%20x%20100%25%7C%41", received!!.uri.rawQuery)
    }

    @Test
    fun postSendsAFormBody() {
        send(KtRequest().path("/car/app/order/refund").addParameter("content", "").addParameter("orderNo", "A&1").method(Method.POST))
        assertEquals("POST", received!!.method)
        assertEquals("application/x-www-form-urlencoded", received!!.headers.getFirst("Content-Type"))
        // An empty value is still sent as content=, and the & inside a value is escaped.
        assertEquals("content=&orderNo=A%261", received!!.text)
    }

    @Test
    fun postSendsAJsonBody() {
        send(KtRequest().path("/find/app-api/v2/dynamics/addComment")
            .addJsonParameter("commentFlag" to 7L, Pair("replyContent", "好")).method(Method.POST))
        assertTrue(received!!.headers.getFirst("Content-Type").startsWith("application/json"))
        // A Long is written as a JSON number, not a string.
        assertEquals("""{"commentFlag":7,"replyContent":"好"}""", received!!.text)
    }

    @Test
    fun postSendsAMultipartFile() {
        val file = File.createTempFile("img", ".jpg").apply { writeText("PIXELS") }
        var progress = 0f
        send(KtRequest().path("/member/app/minio/oss/uploadToMinio")
            .addFileParameter("image/png", file, "file", file.name)
            .method(Method.POST).setOnProgressChangeListener { progress = it })
        assertTrue(received!!.headers.getFirst("Content-Type").startsWith("multipart/form-data; boundary="))
        assertTrue(received!!.text.contains("Content-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\nContent-Type: image/png\r\n\r\nPIXELS\r\n"))
        // The progress listener ends at 1 once the file is sent.
        assertEquals(1f, progress)
    }

    @Test
    fun articleListingSendsItsSearchTextEncodedInTheQuery() {
        fun query(content: String?): String {
            received = null
            CommunityRequest.postAllArticle(content, 1, 10) { _, _, _ -> }
            // postAllArticle sends in the background, so this waits up to 500 × 10 ms for the
            // server to see the request.
            repeat(500) { if (received == null) Thread.sleep(10) }
            return received!!.uri.rawQuery
        }
        // A null search text is sent as an empty content parameter.
        assertEquals("pageNum=1&pageSize=10&content=", query(null))
        assertEquals("pageNum=1&pageSize=10&content=A%26B+%231", query("A&B #1"))
    }

    // --- token ---

    @Test
    fun loginTokenGoesInTheAuthorizationHeaderOnlyWhenPresent() {
        UserSp.userToken = "tok"
        send(KtRequest().path("/member/app/customerdetail"))
        assertEquals("Bearer tok", received!!.headers.getFirst("Authorization"))
        UserSp.userToken = ""
        send(KtRequest().path("/member/app/customerdetail"))
        // With an empty token no Authorization header is sent.
        assertNull(received!!.headers.getFirst("Authorization"))
    }

    // --- replies ---

    @Test
    fun replyIsParsedIntoATHeadSubclass() {
        reply = """{"code":200,"msg":"ok","data":{"access_token":"at","member":{"id":5,"nickname":"n"}}}"""
        val head = KtNetwork.requestWithHead(KtRequest().path("/member/app/loginByPassword").method(Method.POST), LoginInfoHead::class.java)
        assertEquals(200, head!!.code)
        assertEquals("at", head.data!!.access_token)
        assertEquals(5L, head.data!!.member!!.id)
    }

    @Test
    fun stringClassGivesTheRawBody() {
        // Asking for String gives the raw reply body without Head parsing.
        assertEquals(reply, KtNetwork.request(KtRequest().path("/car/app/service/consultation"), String::class.java))
    }

    @Test
    fun failuresGiveNull() {
        reply = "not json"
        assertNull(send(KtRequest().path("/x")))
        reply = """{"code":200,"msg":"ok"}"""
        // A reply without data gives null for this type.
        assertNull(KtNetwork.requestWithHead(KtRequest().path("/x"), RepairAddress::class.java))
        // The socket is closed at once, so nothing listens on that port and the request fails.
        val closedPort = ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty(KtNetwork.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        assertNull(send(KtRequest().path("/x")))
    }
}
