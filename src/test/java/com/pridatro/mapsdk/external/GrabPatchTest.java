/*
 * Checks GrabPatch's JSON config and its part in SDK HTTP requests. One test spreads a full config
 * across getters on GrabPatch, SharedOKHttpClient and NativeGrabMapSetting. Two tests keep the
 * last good config when the new JSON is broken or empty. The last test sends a real request
 * through HttpRequestImpl to a local HttpServer, then checks the headers it carried and what an
 * HTTPListener heard. GrabPatch is used only through static calls, so tearDown re-initialises it
 * with an empty config to give each test the same start.
 */
package com.pridatro.mapsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.maps.NativeGrabMapSetting;
import com.pridatro.mapsdk.module.http.HttpRequestImpl;
import com.pridatro.mapsdk.module.http.HttpResponder;
import com.pridatro.mapsdk.module.http.SharedOKHttpClient;
import com.pridatro.mapsdk.scribe.AnalyticsManagerProvider;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrabPatchTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // The fourth argument names the header that carries the access token. Restoring X-MTS-SSID
        // here undoes the X-Map-Token name set by the request test.
        GrabPatch.init(context, "{}", AnalyticsManagerProvider.getAnalyticsManager(), "X-MTS-SSID");
    }

    @Test
    public void initAppliesJsonConfig() {
        MapSdkTestSupport.init(context);
        // httpTimeout is expected in SharedOKHttpClient, and transformVersion and vbocolor2 in
        // NativeGrabMapSetting, so one init call reaches several singletons.
        GrabPatch.init(context, "{\"trackStuck\":true,\"stuckDurationMS\":2500,\"scribeRandomPercentage\":30,"
                + "\"httpTimeout\":15,\"transformVersion\":\"v2\",\"vbocolor2\":false,\"useV2HttpRecord\":true}",
                AnalyticsManagerProvider.getAnalyticsManager());

        assertTrue(GrabPatch.trackStuck());
        assertEquals(2500, GrabPatch.stuckDurationMS());
        assertEquals(30, GrabPatch.scribeRandomPercentage());
        assertTrue(GrabPatch.useV2HttpRecord());
        assertEquals(15, SharedOKHttpClient.getTimeout());
        assertEquals("v2", NativeGrabMapSetting.getInstance().getTransformVersion());
        assertFalse(NativeGrabMapSetting.getInstance().isVboColor2());
        // Fields the JSON leaves out keep GrabConfig's defaults.
        assertTrue(GrabPatch.isStyleForceUpdateEnabled());
    }

    @Test
    public void badJsonKeepsEarlierConfigAndIsReported() {
        MapSdkTestSupport.RecordingScribe scribe = MapSdkTestSupport.init(context);
        GrabPatch.init(context, "{\"scribeRandomPercentage\":42}", AnalyticsManagerProvider.getAnalyticsManager());
        // Broken JSON must leave the 42 from the call above in place. It must also produce a
        // config_parse_error event that carries the raw text under "json".
        GrabPatch.init(context, "{not json", AnalyticsManagerProvider.getAnalyticsManager());

        assertEquals(42, GrabPatch.scribeRandomPercentage());
        assertEquals("{not json", scribe.last("grabmap.state.config_parse_error").get("json"));
    }

    @Test
    public void emptyJsonKeepsEarlierConfig() {
        MapSdkTestSupport.init(context);
        GrabPatch.init(context, "{\"scribeRandomPercentage\":42}", AnalyticsManagerProvider.getAnalyticsManager());
        // An empty string must likewise leave the 42 from the call above in place.
        GrabPatch.init(context, "", AnalyticsManagerProvider.getAnalyticsManager());

        assertEquals(42, GrabPatch.scribeRandomPercentage());
    }

    @Test
    public void requestCarriesInjectedHeadersAndListenerHearsResult() throws Exception {
        MapSdkTestSupport.init(context);
        GrabPatch.init(context, "{}", AnalyticsManagerProvider.getAnalyticsManager(), "X-Map-Token");
        // The saved page name is expected back as the Page-Name request header.
        GrabPatch.saveCurrentPageName("PoiMapPicker");
        AtomicReference<Headers> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress() when
        // the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tiles", exchange -> {
            received.set(exchange.getRequestHeaders());
            byte[] body = "tile".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        // The listener must hear both onExecute and onResponse. onFailure does not count down, so
        // after a failed request the await below fails after ten seconds.
        CountDownLatch listened = new CountDownLatch(2);
        AtomicReference<Integer> listenedCode = new AtomicReference<>();
        HTTPListener listener = new HTTPListener() {
            @Override
            public void onExecute(Call call) {
                listened.countDown();
            }

            @Override
            public void onResponse(Call call, Response response, int failedCount, long cost) {
                listenedCode.set(response.code());
                listened.countDown();
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        };
        GrabPatch.addHTTPListener(listener);
        CountDownLatch responded = new CountDownLatch(1);
        AtomicReference<String> body = new AtomicReference<>();
        try {
            new HttpRequestImpl().executeRequest(new HttpResponder() {
                @Override
                public void onResponse(int code, String etag, String lastModified, String cacheControl,
                                       String expires, String retryAfter, String xRateLimitReset, byte[] data) {
                    body.set(new String(data, StandardCharsets.UTF_8));
                    responded.countDown();
                }

                // A failure also releases the latch, so the wait ends at once and the body check
                // below fails instead of timing out.
                @Override
                public void handleFailure(int type, String errorMessage) {
                    responded.countDown();
                }
            }, 3, "http://127.0.0.1:" + server.getAddress().getPort() + "/tiles/14/1/2.pbf", null, null, 2,
                    "x=1&y=2&z=14&urlTemplate=t&pixelRatio=2&prefetch=1");

            assertTrue(responded.await(10, TimeUnit.SECONDS));
            assertTrue(listened.await(10, TimeUnit.SECONDS));
        } finally {
            GrabPatch.removeHTTPListener(listener);
        }
        assertEquals("tile", body.get());
        assertEquals(Integer.valueOf(200), listenedCode.get());
        Headers headers = received.get();
        // The token that MapSdkTestSupport.init set is sent under the header named at init, and
        // the X-MTS-SSID name that tearDown restores is not sent.
        assertEquals("test-token", headers.getFirst("X-Map-Token"));
        assertNull(headers.getFirst("X-MTS-SSID"));
        assertEquals("PoiMapPicker", headers.getFirst("Page-Name"));
        assertEquals("true", headers.getFirst("gip"));
        assertEquals("2", headers.getFirst("gfc"));
    }
}
