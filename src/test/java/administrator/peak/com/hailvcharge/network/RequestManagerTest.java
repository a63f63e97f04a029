/*
 * Checks RequestManager's wire format by pointing ApiUrls.baseUrl at a local HttpServer that
 * records each request's body and Content-type and always answers a fixed JSON with code 10000.
 * setUp starts that server on a free port and swaps the base URL; tearDown puts the saved URL back
 * and stops it, so later tests reach the stub charge server again. The one test sends the
 * user-configure request and checks the JSON body and header, and that the reply comes back to the
 * listener with the target it was sent with.
 */
package administrator.peak.com.hailvcharge.network;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.config.ApiUrls;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private HttpServer capture;
    private String savedBaseUrl;
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<String> contentType = new AtomicReference<>();
    private final AtomicReference<Object> replyTarget = new AtomicReference<>();
    private final AtomicReference<JSONObject> reply = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        // Port 0 lets the system pick a free port, read back from getAddress when the base URL is
        // built.
        capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the body in chunks until read stops returning bytes, so bodies larger than the
            // buffer are kept whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body.set(out.toString("UTF-8"));
            contentType.set(exchange.getRequestHeaders().getFirst("Content-type"));
            byte[] answer = "{\"code\":10000,\"message\":\"ok\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream os = exchange.getResponseBody();
            os.write(answer);
            os.close();
        });
        capture.start();
        savedBaseUrl = ApiUrls.baseUrl;
        // The path is kept so relative endpoint paths resolve under the capture server as they do
        // under the real base.
        ApiUrls.baseUrl = "http://127.0.0.1:" + capture.getAddress().getPort() + "/ChargeWB/";
    }

    @After
    public void tearDown() {
        ApiUrls.baseUrl = savedBaseUrl;
        capture.stop(0);
    }

    @Test
    public void sendsJsonWithNullAsAtAllAndHandsTheReplyToItsTarget() throws Exception {
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(Object target, JSONObject response) {
                replyTarget.set(target);
                reply.set(response);
            }

            @Override
            public void onErrorResponse(Object target, VolleyError error) {
                // Any error reply fails the test, so a reply that does not parse cannot pass
                // unseen.
                throw new AssertionError(error);
            }
        };
        // The member settings query leaves isPush null: it must reach the server as "@ALL".
        RequestManager.getInstance(RuntimeEnvironment.getApplication())
                .request(57, RequestBuilder.toUserConfigureJson(RuntimeEnvironment.getApplication()), listener);
        AppTestSupport.idleUntil(() -> reply.get() != null);

        JSONObject sent = new JSONObject(body.get());
        assertEquals("@ALL", sent.getString("isPush"));
        assertTrue(contentType.get().startsWith("application/json"));
        // The target given to request comes back unchanged to onResponse.
        assertEquals(57, replyTarget.get());
        assertEquals(10000, reply.get().getInt("code"));
    }
}
