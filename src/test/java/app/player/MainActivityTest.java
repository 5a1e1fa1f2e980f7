/*
 * Checks that MainActivity's engine setup answers on each of the three channels and on a created
 * player view's channel, using one method call per channel.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startRegistersTheThreeChannelsAndThePlayerViewType() throws Exception {
        DartSide dart = new DartSide();
        assertEquals(List.of("-> app.player/main anything: notImplemented"), dart.line("app.player/main anything"));
        assertEquals(List.of("-> app.player/background stopBackgroundService: success true"), dart.line("app.player/background stopBackgroundService"));
        assertEquals(List.of("-> app.player/pip isPiPSupported: success false"), dart.line("app.player/pip isPiPSupported"));
        // Creating view 7 is what opens the channel media3_player_view_7 that the next line calls.
        dart.line("view 7");
        assertEquals(List.of("-> media3_player_view_7 anything: notImplemented"), dart.line("media3_player_view_7 anything"));
    }
}
