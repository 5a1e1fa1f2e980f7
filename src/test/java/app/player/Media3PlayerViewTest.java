/*
 * Tests the player view end to end. DartSide creates view 0 and sends its channel calls, while
 * StreamServer serves the stream and records each request's headers. The assertions read the
 * printed answers and events, the recorded requests, and the player and layout fields of the view.
 * Each test gets a fresh server and view, and the server stops after it.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Z.L_2;
import Z.x_2;

import android.net.Uri;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Media3PlayerViewTest {
    private static final String INITIALIZED = "<- media3_player_view_0 event {type=initialized}";
    private static final String PLAY = "<- media3_player_view_0 event {type=play}";

    private StreamServer server;
    private DartSide dart;
    private Media3PlayerView view;

    @Before
    public void createView() throws Exception {
        server = new StreamServer();
        dart = new DartSide();
        dart.line("view 0");
        // The registry keeps created views by id, so key 0 is the view made by "view 0" above.
        view = (Media3PlayerView) dart.engine.getPlatformViewsController().getRegistry().views.get(0);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private List<String> call(String method, String arguments) throws Exception {
        return dart.line("media3_player_view_0 " + method + " " + arguments);
    }

    private List<String> load(String url, String more) throws Exception {
        return call("setDataSource", "{\"url\": \"" + url + "\"" + more + "}");
    }

    private static List<String> answer(String method, String... toDart) {
        List<String> printed = new ArrayList<>(List.of("-> media3_player_view_0 " + method + ": success true"));
        printed.addAll(List.of(toDart));
        return printed;
    }

    @Test
    public void playsTheSourceThatDartSetsAndFollowsItsControls() throws Exception {
        // Header values that aren't strings are dropped: X-Token reaches the server, n does not.
        assertEquals(answer("setDataSource", INITIALIZED, PLAY), load(server.url("/a.m3u8"), ", \"headers\": {\"X-Token\": \"abc\", \"n\": 1}"));
        assertEquals("abc", server.requests.get(0).getFirst("X-Token"));
        assertFalse(server.requests.get(0).containsKey("n"));
        assertEquals(answer("pause"), call("pause", ""));
        assertEquals(answer("play", PLAY), call("play", ""));
        call("seekTo", "{\"positionMs\": 5000}");
        assertEquals(5000, view.player.positionMs);
        call("setResizeMode", "{\"mode\": \"zoom\"}");
        // "zoom" is expected to become resize mode 4 on the view.
        assertEquals(4, view.view.resizeMode);
        assertEquals(answer("dispose"), call("dispose", ""));
        assertTrue(view.player.released);
        // After dispose, the view's channel has no handler left.
        assertEquals(List.of("-> media3_player_view_0 play: no handler"), call("play", ""));
    }

    @Test
    public void argumentsThatAreMissingOrOffFallBack() throws Exception {
        // A url that isn't a string still answers success, but it loads nothing and sends no
        // events.
        assertEquals(answer("setDataSource"), call("setDataSource", "{\"url\": 5}"));
        assertEquals(0, server.requests.size());
        // With playWhenReady false, the view reports initialized but not play.
        assertEquals(answer("setDataSource", INITIALIZED), load(server.url("/a.m3u8"), ", \"playWhenReady\": false"));
        call("seekTo", "{\"positionMs\": 5000}");
        // seekTo without positionMs seeks to 0.
        call("seekTo", "{}");
        assertEquals(0, view.player.positionMs);
    }

    @Test
    public void aLicenceUrlGivesTheItemWidevineDrmAndABlankOneNone() throws Exception {
        load(server.url("/a.m3u8"), ", \"drmLicenseUrl\": \"http://127.0.0.1/licence\", \"drmHeaders\": {\"Auth\": \"k\", \"n\": 1}");
        x_2 drm = view.player.source.item.drm;
        assertEquals(Z.e_2.d, drm.scheme);
        assertEquals(Uri.parse("http://127.0.0.1/licence"), drm.licenseUri);
        assertEquals(Map.of("Auth", "k"), drm.headers);
        // A blank licence url clears the DRM configuration that the earlier load set.
        load(server.url("/a.m3u8"), ", \"drmLicenseUrl\": \" \"");
        assertNull(view.player.source.item.drm);
    }

    @Test
    public void failedLoadsReachDartWithWhatFailed() throws Exception {
        String missing = server.url("/missing.ts");
        assertEquals(answer("setDataSource", "<- media3_player_view_0 event {type=exception, message=HTTP status 404 for " + missing + "}"), load(missing, ""));
        int closedPort;
        // The port comes from a socket that is closed right away, so nothing listens there and the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String refused = load("http://127.0.0.1:" + closedPort + "/a.m3u8", "").get(1);
        assertTrue(refused, refused.startsWith("<- media3_player_view_0 event {type=exception, message=Connection to http://127.0.0.1:" + closedPort));
    }

    @Test
    public void audioErrorsAreRetriedThreeTimesWithGrowingDelaysThenReported() throws Exception {
        load(server.url("/a.m3u8"), "");
        // Retry n waits n × 1500 ms, whether the code is 5001 or 5002. For n = 2, nothing is
        // requested at 2999 ms, and the reload arrives at 3000 ms, raising requests from 2 to 3;
        // the retries send Dart no events.
        for (int retry = 1; retry <= 3; retry++) {
            view.h(new L_2("audio track failed", retry == 2 ? 5002 : 5001));
            dart.line("wait " + (retry * 1500 - 1));
            assertEquals(retry, server.requests.size());
            assertEquals(List.of(), dart.line("wait 1"));
            assertEquals(retry + 1, server.requests.size());
        }
        // A fourth error in a row goes straight to Dart as an exception event, with no wait.
        view.h(new L_2("audio track failed", 5001));
        assertEquals(List.of("<- media3_player_view_0 event {type=exception, message=audio track failed}"), dart.line("wait 0"));
        // A new setDataSource resets the count: its load makes request 5, and the next error is
        // again retried after 1500 ms, making request 6.
        assertEquals(answer("setDataSource", INITIALIZED, PLAY), load(server.url("/a.m3u8"), ""));
        view.h(new L_2("audio track failed", 5001));
        dart.line("wait 1500");
        assertEquals(6, server.requests.size());
        view.h(new L_2("audio track failed", 5001));
        // After dispose, no retry request arrives, even 3000 ms later.
        call("dispose", "");
        dart.line("wait 3000");
        assertEquals(6, server.requests.size());
    }
}
