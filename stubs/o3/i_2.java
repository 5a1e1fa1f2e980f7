// Stand-in for Kotlin's isBlank, under the name the shrinker gave it.
package o3;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean K(String text) {
        return StringsKt.isBlank(text);
    }
}
