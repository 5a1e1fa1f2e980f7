/*
 * Wires the Flutter engine to the native player. A platform view factory and three method channels
 * are registered, and all three channels use the PipChannelHandler class, told apart by the int
 * passed in. The PiP channel is also handed to PipPlayerActivity, so that its closing can be
 * reported back to Dart.
 */
package br.tv.cdn.cdn_vod.mobiles;

import app.player.MainThreadRunner;
import app.player.Media3PlayerViewFactory;
import app.player.PipChannelHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The Flutter activity: registers the player view type and the main, background and PiP channels. */
public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        // Each view created under this type answers on its own channel, media3_player_view_N, as
        // MainActivityTest shows for N = 7.
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("media3_player_view", new Media3PlayerViewFactory(messenger));
        new MethodChannel(messenger, "app.player/main").setMethodCallHandler(new PipChannelHandler(this, 0));
        new MethodChannel(messenger, "app.player/background").setMethodCallHandler(new PipChannelHandler(this, 1));
        MethodChannel pipChannel = new MethodChannel(messenger, "app.player/pip");
        pipChannel.setMethodCallHandler(new PipChannelHandler(this, 2));
        // Kept in a static field, so it follows whichever engine was configured last.
        PipPlayerActivity.onClosed = new MainThreadRunner(this, pipChannel);
    }

    /** The main channel names no method yet, so every call answers notImplemented. */
    public static void handleMethodCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
