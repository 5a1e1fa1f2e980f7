// Stand-in for the Flutter engine's PlatformViewsController (a host, not served).
package io.flutter.plugin.platform;

import android.content.Context;

public final class PlatformViewsController {
    private final PlatformViewRegistry registry;

    public PlatformViewsController(Context context) {
        registry = new PlatformViewRegistry(context);
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
