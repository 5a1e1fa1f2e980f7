/*
 * Answers Flutter method calls for one of three roles, chosen by mode at construction, all acting
 * on the same MainActivity. Mode 0 passes each call to MainActivity.handleMethodCall, and mode 1
 * starts or stops BackgroundPlaybackService. Any other mode handles picture-in-picture: entering
 * it in the activity, launching or closing PipPlayerActivity, and reporting support and active
 * state. Arguments arrive untyped from the channel, so each one is type-checked and replaced by a
 * default when it is missing or of the wrong type. In modes other than 0, each call replies once
 * and returns, and unknown names reply notImplemented.
 */
package app.player;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Rational;

import br.tv.cdn.cdn_vod.mobiles.BackgroundPlaybackService;
import br.tv.cdn.cdn_vod.mobiles.MainActivity;
import br.tv.cdn.cdn_vod.mobiles.PipPlayerActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PipChannelHandler implements MethodChannel.MethodCallHandler {

    // 0: main channel, 1: background playback channel, otherwise: picture-in-picture channel.
    public final int mode;
    /**
     * Serves as the Context for the service intents and as the host for picture-in-picture; in
     * mode 0 it receives the call itself.
     */
    public final MainActivity activity;

    public PipChannelHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Any mode other than 0 or 1 falls to default, so such a value selects the
        // picture-in-picture handling.
        switch (mode) {
            case 0:
                MainActivity.handleMethodCall(this.activity, methodCall, result);
                return;
            case 1: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                String method = methodCall.method;
                // Both service calls answer true as soon as the intent is handed to the platform;
                // the reply does not wait for the service.
                if (Intrinsics.areEqual(method, "startBackgroundService")) {
                    Intent intent = new Intent(context, BackgroundPlaybackService.class);
                    // From API 26 the platform blocks starting a service with startService while
                    // the app is in the background, so that path goes through
                    // startForegroundService instead.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                    result.success(Boolean.TRUE);
                } else if (Intrinsics.areEqual(method, "stopBackgroundService")) {
                    // stopService is called whether or not the service runs, and the reply is true
                    // either way.
                    context.stopService(new Intent(context, BackgroundPlaybackService.class));
                    result.success(Boolean.TRUE);
                } else {
                    result.notImplemented();
                }
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                Map emptyMap = MapsKt.emptyMap();
                Intrinsics.checkNotNullParameter(methodCall, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                String method = methodCall.method;
                if (method != null) {
                    // Starts at 1, and only the isPiPSupported branch lowers it to 0.
                    int unsupported = 1;
                    switch (method) {
                        case "enterPiP":
                            // PictureInPictureParams exists only from API 26, so older devices get
                            // false without any change to the activity.
                            if (Build.VERSION.SDK_INT < 26) {
                                result.success(Boolean.FALSE);
                                return;
                            }
                            // width and height default to 16 and 9 when the arguments are absent.
                            Integer widthArgument = (Integer) methodCall.argument("width");
                            int width = widthArgument != null ? widthArgument.intValue() : 16;
                            Integer heightArgument = (Integer) methodCall.argument("height");
                            int height = heightArgument != null ? heightArgument.intValue() : 9;
                            // Each non-positive side is replaced on its own; for example, width 0
                            // with height 720 gives the ratio 16:720, not 16:9.
                            if (width <= 0) {
                                width = 16;
                            }
                            if (height <= 0) {
                                height = 9;
                            }
                            // The reply is the value returned by enterPictureInPictureMode, so
                            // Dart learns whether the request was accepted.
                            result.success(Boolean.valueOf(mainActivity.enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(width, height)).build())));
                            return;
                        case "openPiPPlayer":
                            // As in the player view's setDataSource, an argument that is not a Map
                            // is treated as an empty map.
                            Map map = (Map) (methodCall.arguments instanceof Map ? methodCall.arguments : null);
                            if (map == null) {
                                map = emptyMap;
                            }
                            Object urlValue = map.get("url");
                            String url = urlValue instanceof String ? (String) urlValue : null;
                            // A missing or non-String url becomes "", so isBlank always gets a
                            // non-null string. When isBlank is true, nothing is launched and the
                            // call answers false.
                            if (url == null) {
                                url = "";
                            }
                            if (StringsKt.isBlank(url)) {
                                result.success(Boolean.FALSE);
                                return;
                            }
                            Object headersValue = map.get("headers");
                            // Headers keep only String-to-String entries, and other entries are
                            // dropped without error; null or non-Map headers leave the empty map.
                            Map rawHeaders = (Map) (headersValue instanceof Map ? headersValue : null);
                            Map headers = emptyMap;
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
                            }
                            Object drmLicenseUrlValue = map.get("drmLicenseUrl");
                            // The DRM license url may be null or blank; it is put into the intent
                            // as it is, with no check.
                            String other = drmLicenseUrlValue instanceof String ? (String) drmLicenseUrlValue : null;
                            Object drmHeadersValue = map.get("drmHeaders");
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
                            Object playWhenReadyValue = map.get("playWhenReady");
                            Boolean playWhenReadyFlag = playWhenReadyValue instanceof Boolean ? (Boolean) playWhenReadyValue : null;
                            boolean playWhenReady = playWhenReadyFlag != null ? playWhenReadyFlag.booleanValue() : true;
                            // Only Integer values count for the size, and a missing value falls
                            // back to 16 or 9. Unlike enterPiP, zero or negative sizes are passed
                            // on unchanged.
                            Object widthValue = map.get("width");
                            Integer widthNumber = widthValue instanceof Integer ? (Integer) widthValue : null;
                            int pipWidth = widthNumber != null ? widthNumber.intValue() : 16;
                            Object heightValue = map.get("height");
                            Integer heightNumber = heightValue instanceof Integer ? (Integer) heightValue : null;
                            int pipHeight = heightNumber != null ? heightNumber.intValue() : 9;
                            Object enterValue = map.get("enterPiP");
                            Boolean enterFlag = enterValue instanceof Boolean ? (Boolean) enterValue : null;
                            // A missing or non-Boolean enterPiP means true, the same default as
                            // playWhenReady.
                            boolean enterPip = enterFlag != null ? enterFlag.booleanValue() : true;
                            Intent intent = new Intent(mainActivity, PipPlayerActivity.class);
                            intent.putExtra("pip_url", url);
                            // Both maps are copied into HashMap, which is Serializable, so
                            // putExtra takes its Serializable overload for them.
                            intent.putExtra("pip_headers", new HashMap(headers));
                            intent.putExtra("pip_drm_license_url", other);
                            intent.putExtra("pip_drm_headers", new HashMap(drmHeaders));
                            intent.putExtra("pip_play_when_ready", playWhenReady);
                            intent.putExtra("pip_width", pipWidth);
                            intent.putExtra("pip_height", pipHeight);
                            intent.putExtra("pip_enter", enterPip);
                            // FLAG_ACTIVITY_NEW_TASK is added before the start; the reply is true
                            // once startActivity returns, not when playback begins.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainActivity.startActivity(intent);
                            result.success(Boolean.TRUE);
                            return;
                        case "closePiPPlayer":
                            // activityRef may be null, and its referent may already be cleared; in
                            // either case nothing is finished, and the reply is true regardless.
                            Reference reference = PipPlayerActivity.activityRef;
                            if (reference != null) {
                                Activity pipActivity = (PipPlayerActivity) reference.get();
                                if (pipActivity != null) {
                                    pipActivity.finish();
                                }
                            }
                            result.success(Boolean.TRUE);
                            return;
                        case "isPiPSupported":
                            // Support requires both API 26 or later and the picture_in_picture
                            // system feature; if either is missing, the reply is false.
                            if (Build.VERSION.SDK_INT >= 26 && mainActivity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                                unsupported = 0;
                            }
                            result.success(unsupported == 0 ? Boolean.TRUE : Boolean.FALSE);
                            return;
                        case "isPiPPlayerActive":
                            // The static isActive flag is sent as it is, with no check that the
                            // referenced activity still exists.
                            result.success(PipPlayerActivity.isActive);
                            return;
                        default:
                            break;
                    }
                }
                // A null method, or a name that is not in the switch, ends here.
                result.notImplemented();
                return;
            }
        }
    }
}
