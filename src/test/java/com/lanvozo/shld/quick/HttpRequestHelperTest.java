/*
 * Runs HttpRequestHelper's GET and POST, with and without extra headers, against a JDK HttpServer
 * on the loopback address. The root handler echoes "method|X-Game|Content-Type|body", and /missing
 * answers 404 with no body. answer turns the asynchronous callback into a string by running the
 * main looper until one of the two callbacks has fired.
 */
package com.lanvozo.shld.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Consumer;

/** HttpRequestHelper's GET and POST against a server on 127.0.0.1 that echoes what it got. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestHelperTest {
    private final Map<String, String> headers = Map.of("X-Game", "g1");
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port; the URL below reads the actual port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // For example, a GET with no headers and no body echoes "GET|null|null|", because
            // getFirst gives null for a header that is absent.
            byte[] reply = (exchange.getRequestMethod() + "|" + exchange.getRequestHeaders().getFirst("X-Game") + "|"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "|" + body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        // The longer context path wins for /missing; a length of -1 sends the 404 with no body.
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String answer(Consumer<HttpRequestHelper.HttpCallback> request) throws InterruptedException {
        // A one-element array lets the callback hand its result out of the anonymous class. If
        // neither callback fires within idleUntil's 10 s limit, answer returns null.
        String[] answer = new String[1];
        request.accept(new HttpRequestHelper.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFailure(String error) {
                answer[0] = "failure: " + error;
            }
        });
        AppHost.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void getAndPostBringTheBodyBackWithTheirHeadersAndFormData() throws Exception {
        assertEquals("GET|null|null|", answer(callback -> HttpRequestHelper.getRequest(url, callback)));
        assertEquals("GET|g1|null|", answer(callback -> HttpRequestHelper.getRequest(url, headers, callback)));
        // POST sends its string as form data, so the echo shows the form content type and the body
        // unchanged.
        String form = "POST|null|application/x-www-form-urlencoded|a=1&b=2";
        assertEquals(form, answer(callback -> HttpRequestHelper.postRequest(url, "a=1&b=2", callback)));
        form = "POST|g1|application/x-www-form-urlencoded|a=1";
        assertEquals(form, answer(callback -> HttpRequestHelper.postRequest(url, "a=1", headers, callback)));
    }

    @Test
    public void anErrorStatusOrAnUnreachableServerEndsInOnFailure() throws Exception {
        assertEquals("failure: HTTP Error: 404", answer(callback -> HttpRequestHelper.getRequest(url + "missing", callback)));
        // With the server stopped the connection fails, so only the "failure: " prefix is checked,
        // not the system's error text.
        server.stop(0);
        assertTrue(answer(callback -> HttpRequestHelper.getRequest(url, callback)).startsWith("failure: "));
    }
}
