// Stand-in for Kotlin's empty map, under the name the shrinker gave it.
package X2;

import java.util.Collections;
import java.util.Map;

public final class o_2 {
    public static final Map o = Collections.emptyMap();
}
