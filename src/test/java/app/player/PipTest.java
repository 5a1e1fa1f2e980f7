/*
 * Checks both PiP paths through DartSide. openPiPPlayer starts PipPlayerActivity with its extras
 * and reports its close to Dart, while enterPiP puts the main activity itself into PiP.
 * RatioShadow records the aspect ratio each PiP request used, so the tests can check what the
 * width and height became.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.util.Rational;

import br.tv.cdn.cdn_vod.mobiles.PipPlayerActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PipTest.RatioShadow.class)
public class PipTest {

    /** Keeps the aspect ratio that an activity last asked to enter PiP at. */
    @Implements(Activity.class)
    public static class RatioShadow extends ShadowActivity {
        /**
         * Static and shared by every activity; each test reads it right after its own PiP request.
         */
        static Rational ratio;

        @Implementation
        @Override
        protected boolean enterPictureInPictureMode(PictureInPictureParams params) {
            ratio = params.getAspectRatio();
            // Calling through keeps ShadowActivity's PiP state, which isInPictureInPictureMode
            // reads.
            return super.enterPictureInPictureMode(params);
        }
    }

    private final DartSide dart = new DartSide();

    @Test
    public void thePipPlayerPlaysInPipAndDartHearsWhenItCloses() throws Exception {
        try (StreamServer server = new StreamServer()) {
            List<String> printed = dart.line("app.player/pip openPiPPlayer {\"url\": \"" + server.url("/a.m3u8") + "\", \"headers\": {\"X-Token\": \"abc\", \"n\": 1}, \"width\": 4, \"height\": 3}");
            assertEquals("-> app.player/pip openPiPPlayer: success true", printed.get(0));
            assertTrue(printed.get(1), printed.get(1).startsWith("started PipPlayerActivity"));
            PipPlayerActivity pip = PipPlayerActivity.activityRef.get();
            // Only the string header survives into pip_headers; the numeric n is dropped before
            // the activity starts.
            assertEquals(Map.of("X-Token", "abc"), pip.getIntent().getSerializableExtra("pip_headers"));
            assertEquals("abc", server.requests.get(0).getFirst("X-Token"));
            assertTrue(pip.player.isPlaying());
            assertTrue(pip.isInPictureInPictureMode());
            // The width and height arguments reach PiP as the 4:3 ratio.
            assertEquals(new Rational(4, 3), RatioShadow.ratio);
            assertEquals(List.of("-> app.player/pip isPiPPlayerActive: success true"), dart.line("app.player/pip isPiPPlayerActive"));
            // The order is fixed: the call answers first, DartSide then destroys the finishing
            // activity, and its onDestroy sends onPiPPlayerClosed to Dart with no arguments.
            assertEquals(List.of("-> app.player/pip closePiPPlayer: success true", "destroyed PipPlayerActivity", "<- app.player/pip onPiPPlayerClosed null"),
                dart.line("app.player/pip closePiPPlayer"));
            // isPiPPlayerActive turns false once the activity is gone.
            assertEquals(List.of("-> app.player/pip isPiPPlayerActive: success false"), dart.line("app.player/pip isPiPPlayerActive"));
        }
    }

    @Test
    public void pipInPlaceFollowsTheDeviceAndTheAskedRatio() throws Exception {
        // Robolectric reports no PiP feature until the package manager is told it has one.
        assertEquals(List.of("-> app.player/pip isPiPSupported: success false"), dart.line("app.player/pip isPiPSupported"));
        shadowOf(dart.main.get().getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        assertEquals(List.of("-> app.player/pip isPiPSupported: success true"), dart.line("app.player/pip isPiPSupported"));
        assertEquals(List.of("-> app.player/pip enterPiP: success true"), dart.line("app.player/pip enterPiP {\"width\": 4, \"height\": 3}"));
        assertTrue(dart.main.get().isInPictureInPictureMode());
        assertEquals(new Rational(4, 3), RatioShadow.ratio);
        dart.line("app.player/pip enterPiP {\"width\": 0, \"height\": 4}");
        // A zero width falls back to 16 while the height 4 is kept, giving 16:4.
        assertEquals(new Rational(16, 4), RatioShadow.ratio);
    }

    @Test
    public void aBlankUrlOpensNothingAndClosingNothingStillAnswers() throws Exception {
        // A blank url is refused with false and starts no activity.
        assertEquals(List.of("-> app.player/pip openPiPPlayer: success false"), dart.line("app.player/pip openPiPPlayer {\"url\": \" \"}"));
        // Closing with no PiP player open still answers true and prints nothing more.
        assertEquals(List.of("-> app.player/pip closePiPPlayer: success true"), dart.line("app.player/pip closePiPPlayer"));
        assertEquals(List.of("-> app.player/pip openPlayer: notImplemented"), dart.line("app.player/pip openPlayer"));
    }
}
