// Stand-in for Guava's ImmutableMap.copyOf, under the name the shrinker gave it.
package y2;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class X_2 {
    public static ImmutableMap a(Map map) {
        return ImmutableMap.copyOf(map);
    }
}
