// Stand-in for the Flutter engine's PlatformViewRegistry (a host, not served): the factories by
// view type, and the views that the Dart side created with them.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PlatformViewRegistry {
    private final Context context;
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    public final Map<Integer, PlatformView> views = new HashMap<>();

    PlatformViewRegistry(Context context) {
        this.context = context;
    }

    public void registerViewFactory(String viewType, PlatformViewFactory factory) {
        factories.put(viewType, factory);
    }

    /** The Dart side's part: creates platform view id of a registered type. */
    public PlatformView createView(String viewType, int id) {
        PlatformView view = factories.get(viewType).create(context, id, null);
        views.put(id, view);
        return view;
    }
}
