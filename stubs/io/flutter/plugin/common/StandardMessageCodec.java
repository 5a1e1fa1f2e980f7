// Stand-in for the Flutter engine's StandardMessageCodec (a host, not served); calls pass as
// objects here, so it encodes nothing.
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
