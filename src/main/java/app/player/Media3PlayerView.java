/*
 * Hosts a video surface as a Flutter platform view and drives a player through a method channel
 * named after the view id. The constructor builds the view, player and channel, links them, and
 * passes this object to player.z.a. onMethodCall then serves setDataSource, play, pause, seekTo,
 * setResizeMode and dispose from Dart. The callbacks v, h and O send "event" maps back over the
 * same channel, with the types initialized, exception and play. retryCount and initialSent are
 * shared between setDataSource, which resets them for each new source, and the callbacks that read
 * them, while dispose runs its teardown only once.
 */
package app.player;

import Q1.n_2;

import Z.D_2;
import Z.I_2;
import Z.L_2;
import Z.M_2;
import Z.N_2;
import Z.O_2;
import Z.P;
import Z.Q_2;
import Z.X_2;
import Z.c0_2;
import Z.e0_2;
import Z.h0_2;
import Z.t_2;
import Z.w_2;
import Z.x_2;

import Z0.e_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;

import com.google.common.collect.ImmutableMap;

import i0.C_2;
import i0.m_2;
import i0.o_2;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import n1.H_2;

import o0.l_2;

/**
 * Besides the Flutter interfaces it implements P, and of P's methods only v, h and O have bodies
 * here.
 */
public final class Media3PlayerView implements PlatformView, MethodChannel.MethodCallHandler, P {

    /**
     * Both incoming calls and outgoing events use this one per-view channel, so Dart must listen
     * on the name built in the constructor.
     */
    public final MethodChannel channel;
    /**
     * getView returns this same instance every time; it is bound to the player and receives the
     * resize modes.
     */
    public final H_2 view;
    public final C_2 player;
    /**
     * Bound to the main looper, so the delayed retries posted from h run on the main thread;
     * dispose clears every pending one.
     */
    public final Handler handler;
    /**
     * Caps automatic retries per source; with the 1500 ms step the waits are 1500, 3000 and 4500
     * ms.
     */
    public final int maxRetries = 3;
    /**
     * Counts the retries already scheduled; setDataSource and the initialized event reset it to 0,
     * so each new source and each successful start gets the full budget again.
     */
    public int retryCount;
    /**
     * Set once the initialized event has gone out for the current source, so a repeat of state 3
     * sends nothing; setDataSource clears it.
     */
    public boolean initialSent;
    /**
     * Guards dispose, which can be reached both from Dart's dispose method and from the platform
     * view lifecycle; the second call does nothing.
     */
    public boolean disposed;

    public Media3PlayerView(Context context, BinaryMessenger binaryMessenger, int viewId) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "messenger");
        // The channel name carries the view id, so two views on screen each get their own channel
        // and never see each other's calls.
        MethodChannel methodChannel = new MethodChannel(binaryMessenger, "media3_player_view_" + viewId);
        this.channel = methodChannel;
        this.view = new H_2(context);
        this.handler = new Handler(Looper.getMainLooper());
        m_2 renderersFactory = new m_2(context);
        renderersFactory.c = true;
        o_2 builder = new o_2(context, new J0.a_2(renderersFactory, 7), new n_2(context, 7));
        Z.c_2 audioAttributes = new Z.c_2(3);
        c0.n_2.h(!builder.x);
        builder.k = audioAttributes;
        builder.l = true;
        c0.n_2.h(!builder.x);
        builder.m = true;
        this.player = builder.a();
        methodChannel.setMethodCallHandler(this);
        // The built-in controller is switched off, so every control action arrives over the
        // channel.
        view.setPlayer(player);
        view.setUseController(false);
        view.setShutterBackgroundColor(-16777216);
        // The same object is later handed to player.d0 in dispose.
        player.z.a(this);
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        // Drops pending retry callbacks, so none of them calls player.a() after the teardown calls
        // below.
        handler.removeCallbacksAndMessages(null);
        C_2 player = this.player;
        player.d0(this);
        player.s0();
        // Cleared after the player calls, so Dart calls stop reaching this object only once those
        // have run.
        channel.setMethodCallHandler(null);
    }

    /**
     * Sends initialized at most once per source. Only state value 3 counts, and only while
     * initialSent is false. Because retryCount is reset here as well, errors after a successful
     * start again get all three retries.
     */
    @Override
    public final void v(int playbackState) {
        if (playbackState != 3 || initialSent) {
            return;
        }
        initialSent = true;
        retryCount = 0;
        Map map = MapsKt.mapOf(new Pair("type", "initialized"));
        channel.invokeMethod("event", map);
    }

    /**
     * Error codes 5001 and 5002 are retried by calling player.a() again, the same call
     * setDataSource makes after loading a source. The delay is retryCount * 1500 ms, so the waits
     * are 1500, 3000 and 4500 ms. A fourth such error is reported to Dart as an exception event,
     * and so is any other code.
     */
    @Override
    public final void h(L_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        int errorCode = error.o;
        // Errors 5001 and 5002 are retried up to maxRetries times with a growing delay.
        if (((errorCode == 5001 || errorCode == 5002) && retryCount < maxRetries)) {
            retryCount++;
            // retryCount is raised before the delay is computed, so the first wait is 1500 ms
            // rather than 0.
            handler.postDelayed(() -> player.a(), retryCount * 1500L);
        } else {
            String message = error.getMessage();
            // A null exception message is sent as "unknown", so the event map never holds null.
            Map map = MapsKt.mapOf(new Pair("type", "exception"), new Pair("message", message != null ? message : "unknown"));
            channel.invokeMethod("event", map);
        }
    }

    /**
     * Only a change to true is forwarded; false sends nothing, so Dart gets no pause event from
     * here.
     */
    @Override
    public final void O(boolean isPlaying) {
        if (isPlaying) {
            Map map = MapsKt.mapOf(new Pair("type", "play"));
            channel.invokeMethod("event", map);
        }
    }

    /**
     * Dispatches first on method.hashCode() and then confirms with equals, so a name whose hash
     * collides still ends in notImplemented. Every handled call answers true, and unknown names or
     * a null method answer notImplemented.
     */
    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        Map headers;
        Intrinsics.checkNotNullParameter(methodCall, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String method = methodCall.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        int hashCode = method.hashCode();
        // The nested hash checks pair, from outer to inner, with setResizeMode, seekTo, play,
        // pause, dispose and setDataSource.
        if (hashCode != -1768827271) {
            if (hashCode != -906224877) {
                if (hashCode != 3443508) {
                    if (hashCode != 106440182) {
                        if (hashCode != 1671767583) {
                            if (hashCode == 1748853351 && method.equals("setDataSource")) {
                                // Arguments that are not a Map, including null, become an empty
                                // map, so every lookup below yields null and takes its default.
                                Map map = null;
                                Object arguments = methodCall.arguments;
                                if (arguments instanceof Map) {
                                    map = (Map) arguments;
                                }
                                Map emptyMap = MapsKt.emptyMap();
                                Map args = map != null ? map : emptyMap;
                                Object urlValue = args.get("url");
                                String url = urlValue instanceof String ? (String) urlValue : null;
                                // Without a String url the call still answers true and makes no
                                // player calls.
                                if (url == null) {
                                    result.success(Boolean.TRUE);
                                    return;
                                }
                                Object playWhenReadyValue = args.get("playWhenReady");
                                Boolean playWhenReadyFlag = playWhenReadyValue instanceof Boolean ? (Boolean) playWhenReadyValue : null;
                                // A missing or non-Boolean playWhenReady means true.
                                boolean playWhenReady = playWhenReadyFlag != null ? playWhenReadyFlag.booleanValue() : true;
                                Object headersValue = args.get("headers");
                                Map rawHeaders = headersValue instanceof Map ? (Map) headersValue : null;
                                // Only entries whose key and value are both String are kept; for
                                // example, {"A": "1", "B": 2, 3: "x"} becomes {"A": "1"}. Null or
                                // non-Map headers give the empty map.
                                if (rawHeaders != null) {
                                    ArrayList headerPairs = new ArrayList();
                                    for (Map.Entry entry : (Set<Map.Entry>) rawHeaders.entrySet()) {
                                        Pair pair = null;
                                        Object key = entry.getKey();
                                        Object value = entry.getValue();
                                        String name = key instanceof String ? (String) key : null;
                                        if (name != null) {
                                            String text = value instanceof String ? (String) value : null;
                                            if (text != null) {
                                                pair = new Pair(name, text);
                                            }
                                        }
                                        if (pair != null) {
                                            headerPairs.add(pair);
                                        }
                                    }
                                    headers = MapsKt.toMap(headerPairs);
                                } else {
                                    headers = emptyMap;
                                }
                                Object drmLicenseUrlValue = args.get("drmLicenseUrl");
                                String other = drmLicenseUrlValue instanceof String ? (String) drmLicenseUrlValue : null;
                                Object drmHeadersValue = args.get("drmHeaders");
                                // DRM headers go through the same String-only filter, and they are
                                // used only if the license url check below passes.
                                Map rawDrmHeaders = (Map) (drmHeadersValue instanceof Map ? drmHeadersValue : null);
                                Map drmHeaders = emptyMap;
                                if (rawDrmHeaders != null) {
                                    ArrayList drmPairs = new ArrayList();
                                    for (Map.Entry entry : (Set<Map.Entry>) rawDrmHeaders.entrySet()) {
                                        Pair pair = null;
                                        Object key = entry.getKey();
                                        Object value = entry.getValue();
                                        String name = key instanceof String ? (String) key : null;
                                        if (name != null) {
                                            String text = value instanceof String ? (String) value : null;
                                            if (text != null) {
                                                pair = new Pair(name, text);
                                            }
                                        }
                                        if (pair != null) {
                                            drmPairs.add(pair);
                                        }
                                    }
                                    drmHeaders = MapsKt.toMap(drmPairs);
                                }
                                // This e_2 gets q set, and it receives the request headers only
                                // when the filtered map is non-empty.
                                e_2 httpFactory = new e_2(1);
                                httpFactory.q = true;
                                if (!headers.isEmpty()) {
                                    httpFactory.c(headers);
                                }
                                t_2 itemBuilder = new t_2();
                                itemBuilder.a = Uri.parse(url);
                                // DRM is configured only for a non-null license url for which
                                // StringsKt.isBlank is false. Otherwise drmHeaders are not used.
                                if (other != null && !StringsKt.isBlank(other)) {
                                    w_2 drmBuilder = new w_2(Z.e_2.d);
                                    drmBuilder.c = Uri.parse(other);
                                    // The DRM settings get a copy of the filtered headers, taken
                                    // with ImmutableMap.copyOf.
                                    drmBuilder.d = ImmutableMap.copyOf(drmHeaders);
                                    itemBuilder.b(new x_2(drmBuilder));
                                }
                                D_2 mediaItem = itemBuilder.a();
                                // Every source is built through the HLS factory, whatever the url
                                // looks like, and that factory wraps the header-carrying e_2 built
                                // above.
                                HlsMediaSource$Factory factory = new HlsMediaSource$Factory(httpFactory);
                                l_2 mediaSource = factory.a(mediaItem);
                                // Both counters are reset before the new source is handed over, so
                                // neither the retry budget nor the initialized flag carries over
                                // from the previous source.
                                this.retryCount = 0;
                                this.initialSent = false;
                                this.player.w0(mediaSource);
                                this.player.a();
                                this.player.y0(playWhenReady);
                                result.success(Boolean.TRUE);
                                return;
                            }
                        } else if (method.equals("dispose")) {
                            // This goes through the disposed guard, so a later platform-view
                            // dispose does nothing; the call still answers true.
                            dispose();
                            result.success(Boolean.TRUE);
                            return;
                        } else {
                            result.notImplemented();
                            return;
                        }
                    } else if (method.equals("pause")) {
                        this.player.pause();
                        result.success(Boolean.TRUE);
                        return;
                    } else {
                        result.notImplemented();
                        return;
                    }
                } else if (method.equals("play")) {
                    // Calls y0(true) before d(); setDataSource makes the same y0 call, but with
                    // its own flag.
                    this.player.y0(true);
                    this.player.d();
                    result.success(Boolean.TRUE);
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            } else if (method.equals("seekTo")) {
                // The position is cast to Number, so it may arrive as Integer or Long; a missing
                // value seeks to 0.
                Number position = (Number) methodCall.argument("positionMs");
                this.player.f0(5, position != null ? position.longValue() : 0L);
                result.success(Boolean.TRUE);
                return;
            } else {
                result.notImplemented();
                return;
            }
        } else if (method.equals("setResizeMode")) {
            // Only the exact string "zoom" selects 4; "fit", null and any other value select 0.
            String mode = (String) methodCall.argument("mode");
            if (mode == null) {
                mode = "fit";
            }
            this.view.setResizeMode(mode.equals("zoom") ? 4 : 0);
            result.success(Boolean.TRUE);
            return;
        } else {
            result.notImplemented();
            return;
        }
        // Reached when the hash matches none of the six names, or when it matches setDataSource's
        // hash but the text differs.
        result.notImplemented();
    }

    /**
     * Each of these four Flutter view hooks passes this object to the matching static method of
     * io.flutter.plugin.platform.c_2 and does nothing else.
     */
    @Override
    public final void onFlutterViewAttached(View flutterView) {
        io.flutter.plugin.platform.c_2.a(this, flutterView);
    }

    @Override
    public final void onFlutterViewDetached() {
        io.flutter.plugin.platform.c_2.b(this);
    }

    @Override
    public final void onInputConnectionLocked() {
        io.flutter.plugin.platform.c_2.c(this);
    }

    @Override
    public final void onInputConnectionUnlocked() {
        io.flutter.plugin.platform.c_2.d(this);
    }

    /**
     * A and every method after it have empty bodies, so these P callbacks are ignored here,
     * including A, which receives an L_2 error just as h does.
     */
    @Override
    public final void A(L_2 error) {}

    @Override
    public final void B(X_2 value, int reason) {}

    @Override
    public final void D(O_2 value) {}

    @Override
    public final void E(Z.c_2 value) {}

    @Override
    public final void F(N_2 value) {}

    @Override
    public final void H(boolean flag) {}

    @Override
    public final void I(int first, int second) {}

    @Override
    public final void J(h0_2 value) {}

    @Override
    public final void M(M_2 value) {}

    @Override
    public final void a(int value) {}

    @Override
    public final void b(boolean flag) {}

    @Override
    public final void d(D_2 item, int reason) {}

    @Override
    public final void e(int value) {}

    @Override
    public final void j(I_2 value) {}

    @Override
    public final void k(e0_2 value) {}

    @Override
    public final void l(int value) {}

    @Override
    public final void m(boolean flag) {}

    @Override
    public final void n() {}

    @Override
    public final void o(boolean flag) {}

    @Override
    public final void p(int value, Q_2 first, Q_2 second) {}

    @Override
    public final void q(List list) {}

    @Override
    public final void r(int value, boolean flag) {}

    @Override
    public final void s(c0_2 value) {}

    @Override
    public final void t(int value, boolean flag) {}

    @Override
    public final void u(float value) {}

    @Override
    public final void y(b0.c_2 value) {}

    @Override
    public final void z(Z.G_2 value) {}
}
