// Stand-in for Media3's DRM configuration builder, under the names the shrinker gave it: c is the
// licence uri, d the licence request headers.
package Z;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public final class w_2 {
    public final UUID scheme;
    public Uri c;
    public Map d = Collections.emptyMap();

    public w_2(UUID scheme) {
        this.scheme = scheme;
    }
}
