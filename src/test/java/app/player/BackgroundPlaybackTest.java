/*
 * Drives the background channel through DartSide and checks the printed lines: the call's answer
 * comes first, then the service start or destroy that Android did after it.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import br.tv.cdn.cdn_vod.mobiles.BackgroundPlaybackService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPlaybackTest {
    private final DartSide dart = new DartSide();

    @Test
    public void startRunsTheServiceInTheForeground() throws Exception {
        // The expected id comes from the service's own constant, so the test follows any change to
        // it.
        assertEquals(List.of("-> app.player/background startBackgroundService: success true",
                "started BackgroundPlaybackService in the foreground with notification " + BackgroundPlaybackService.notificationId),
            dart.line("app.player/background startBackgroundService"));
    }

    @Test
    public void stopEndsTheServiceAndOtherNamesAreNotImplemented() throws Exception {
        dart.line("app.player/background startBackgroundService");
        assertEquals(List.of("-> app.player/background stopBackgroundService: success true", "destroyed BackgroundPlaybackService"),
            dart.line("app.player/background stopBackgroundService"));
        // A stop with no service running still succeeds but prints no destroy, since DartSide no
        // longer holds the service.
        assertEquals(List.of("-> app.player/background stopBackgroundService: success true"), dart.line("app.player/background stopBackgroundService"));
        // The background channel knows only its two service methods.
        assertEquals(List.of("-> app.player/background enterPiP: notImplemented"), dart.line("app.player/background enterPiP"));
    }
}
