// Stand-in for Media3's media source, under the name the shrinker gave it: a media item and the
// HTTP factory that loads it.
package o0;

import Z.D_2;
import Z0.e_2;

public final class l_2 {
    public final e_2 dataSourceFactory;
    public final D_2 item;

    public l_2(e_2 dataSourceFactory, D_2 item) {
        this.dataSourceFactory = dataSourceFactory;
        this.item = item;
    }
}
