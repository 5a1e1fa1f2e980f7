/*
 * Reads the pip_* extras in onCreate to build an HTTP data source factory with the request
 * headers, a media item with an optional DRM configuration, and an HLS source, and gives them to a
 * player shown in its own view. onResume then asks for PiP once, and onDestroy calls s0 on the
 * player, clears the static state and invokes onClosed. The static fields let other code find the
 * running instance and learn when it closes.
 */
package br.tv.cdn.cdn_vod.mobiles;

import Z.t_2;
import Z.w_2;
import Z.x_2;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Rational;

import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;

import com.google.common.collect.ImmutableMap;

import i0.C_2;
import i0.m_2;
import i0.o_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import n1.H_2;

/**
 * Plays the stream that openPiPPlayer passes in its pip_* extras, loaded as Media3PlayerView loads
 * a source, and enters picture-in-picture when pip_enter asks for it.
 */
public class PipPlayerActivity extends Activity {
    /**
     * Weak so that the static field does not keep a destroyed activity alive; it is set in
     * onCreate and cleared in onDestroy.
     */
    public static WeakReference<PipPlayerActivity> activityRef;
    /**
     * True from onCreate until onDestroy; PipTest expects isPiPPlayerActive to follow it.
     */
    public static boolean isActive;
    /** Invoked once a PiP player is destroyed; MainActivity sets it. */
    public static Function0<Unit> onClosed;

    public C_2 player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        isActive = true;
        Intent intent = getIntent();
        H_2 view = new H_2(this);
        setContentView(view);
        player = new o_2(this, new J0.a_2(new m_2(this), 7), new Q1.n_2(this, 7)).a();
        view.setPlayer(player);
        Z0.e_2 httpFactory = new Z0.e_2(1);
        httpFactory.q = true;
        Map headers = (Map) intent.getSerializableExtra("pip_headers");
        // An absent or empty headers extra leaves the factory's own headers untouched.
        if (headers != null && !headers.isEmpty()) {
            httpFactory.c(headers);
        }
        t_2 itemBuilder = new t_2();
        itemBuilder.a = Uri.parse(intent.getStringExtra("pip_url"));
        String licenseUrl = intent.getStringExtra("pip_drm_license_url");
        // A missing or blank licence url, such as a single space, leaves the item with no DRM
        // configuration.
        if (licenseUrl != null && !StringsKt.isBlank(licenseUrl)) {
            w_2 drmBuilder = new w_2(Z.e_2.d);
            drmBuilder.c = Uri.parse(licenseUrl);
            drmBuilder.d = ImmutableMap.copyOf((Map) intent.getSerializableExtra("pip_drm_headers"));
            itemBuilder.b(new x_2(drmBuilder));
        }
        player.w0(new HlsMediaSource$Factory(httpFactory).a(itemBuilder.a()));
        player.a();
        // pip_play_when_ready defaults to true when the extra is absent.
        player.y0(intent.getBooleanExtra("pip_play_when_ready", true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system lets only a resumed activity enter PiP. The extra is cleared so that coming
        // back from PiP does not enter it again.
        Intent intent = getIntent();
        if (intent.getBooleanExtra("pip_enter", true)) {
            intent.putExtra("pip_enter", false);
            int width = intent.getIntExtra("pip_width", 16);
            int height = intent.getIntExtra("pip_height", 9);
            // Each side falls back on its own when it is not positive: width 0 and height 4 give
            // 16:4, and absent extras give 16:9.
            enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(width > 0 ? width : 16, height > 0 ? height : 9)).build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.s0();
        // The flags are cleared before onClosed runs, so anything it triggers already sees no
        // active PiP player.
        isActive = false;
        activityRef = null;
        if (onClosed != null) {
            onClosed.invoke();
        }
    }
}
