// Stand-in for Media3's DRM configuration, under the name the shrinker gave it. It is kept on the
// media item; no licence is requested.
package Z;

import android.net.Uri;

import java.util.Map;
import java.util.UUID;

public final class x_2 {
    public final UUID scheme;
    public final Uri licenseUri;
    public final Map headers;

    public x_2(w_2 builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.c;
        this.headers = builder.d;
    }
}
