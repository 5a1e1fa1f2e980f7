package app.player;

import C0.k_2;

import br.tv.cdn.cdn_vod.mobiles.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posts k_2 with this channel onto the UI thread, where Flutter channel calls must run. invoke()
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
        int requestCode = MainActivity.requestCode;
        this.activity.runOnUiThread(new k_2(this.channel, 11));
        return Unit.INSTANCE;
    }
}
