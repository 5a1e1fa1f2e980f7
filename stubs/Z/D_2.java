// Stand-in for Media3's media item, under the name the shrinker gave it: a uri and, when set, a
// DRM configuration.
package Z;

import android.net.Uri;

public final class D_2 {
    public final Uri uri;
    public final x_2 drm;

    D_2(Uri uri, x_2 drm) {
        this.uri = uri;
        this.drm = drm;
    }
}
