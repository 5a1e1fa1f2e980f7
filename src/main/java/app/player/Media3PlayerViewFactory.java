/*
 * Creates one Media3PlayerView for each Flutter platform view request, handing each one the shared
 * messenger and its own view id.
 */
package app.player;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import kotlin.jvm.internal.Intrinsics;

public final class Media3PlayerViewFactory extends PlatformViewFactory {

    public final BinaryMessenger messenger;

    public Media3PlayerViewFactory(BinaryMessenger binaryMessenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = binaryMessenger;
    }

    @Override
    public final PlatformView create(Context context, int viewId, Object args) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The creation args are decoded with StandardMessageCodec but never read; all setup
        // arrives later over the view's own channel.
        return new Media3PlayerView(context, this.messenger, viewId);
    }
}
