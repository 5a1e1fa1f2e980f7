package app.player;

import br.tv.cdn.cdn_vod.mobiles.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posts onPiPPlayerClosed to this channel on the UI thread, where channel calls must run. invoke()
 * returns without waiting.
 */
public final class MainThreadRunner implements Function0<Unit> {
    public final MainActivity activity;
    public final MethodChannel channel;

    public MainThreadRunner(MainActivity mainActivity, MethodChannel methodChannel) {
        this.activity = mainActivity;
        this.channel = methodChannel;
    }

    @Override
    public final Unit invoke() {
        this.activity.runOnUiThread(() -> this.channel.invokeMethod("onPiPPlayerClosed", null));
        return Unit.INSTANCE;
    }
}
