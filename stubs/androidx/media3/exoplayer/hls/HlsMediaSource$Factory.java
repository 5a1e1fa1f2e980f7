// Stand-in for Media3's HLS media source factory, as the shrinker left its name: a() makes a
// source that loads the item through this HTTP factory.
package androidx.media3.exoplayer.hls;

import Z.D_2;
import Z0.e_2;

import o0.l_2;

public final class HlsMediaSource$Factory {
    private final e_2 dataSourceFactory;

    public HlsMediaSource$Factory(e_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public l_2 a(D_2 item) {
        return new l_2(dataSourceFactory, item);
    }
}
