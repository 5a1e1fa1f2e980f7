// Stand-in for Kotlin's parameter checks, under the name the shrinker gave them.
package i3;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
