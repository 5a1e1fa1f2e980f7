// Stand-in for the Flutter engine's BinaryMessenger (a host, not served): calls pass as objects,
// with no byte codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Android's call to Dart on a channel. */
    void send(String channel, MethodCall call);

    /** Sets, or with null clears, the handler of Dart's calls on a channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
