// Stand-in for Media3's media item builder, under the names the shrinker gave it: a is the uri,
// b sets the DRM configuration, a() builds.
package Z;

import android.net.Uri;

public final class t_2 {
    public Uri a;
    private x_2 drm;

    public t_2 b(x_2 drm) {
        this.drm = drm;
        return this;
    }

    public D_2 a() {
        return new D_2(a, drm);
    }
}
