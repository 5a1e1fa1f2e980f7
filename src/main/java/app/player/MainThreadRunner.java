package app.player;

import C0.k_2;

import W2.g_2;

import br.tv.cdn.cdn_vod.mobiles.MainActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * Posts k_2 with this channel onto the UI thread, where Flutter channel calls must run. c()
 * returns without waiting.
 */
public final class MainThreadRunner implements h3.a_2 {
    public final MainActivity activity;
    public final MethodChannel channel;

    public MainThreadRunner(MainActivity mainActivity, MethodChannel methodChannel) {
        this.activity = mainActivity;
        this.channel = methodChannel;
    }

    @Override
    public final Object c() {
        int requestCode = MainActivity.requestCode;
        this.activity.runOnUiThread(new k_2(this.channel, 11));
        return g_2.a;
    }
}
