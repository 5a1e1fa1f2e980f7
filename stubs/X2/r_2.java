// Stand-in for Kotlin's mapOf and toMap over pairs, under the names the shrinker gave them: maps
// that keep the pairs' order.
package X2;

import W2.b_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class r_2 {
    public static Map H(b_2 pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }

    public static Map I(b_2... pairs) {
        return J(Arrays.asList(pairs));
    }

    public static Map J(List<b_2> pairs) {
        Map map = new LinkedHashMap();
        for (b_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
