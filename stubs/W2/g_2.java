// Stand-in for Kotlin's Unit, under the name the shrinker gave it.
package W2;

import kotlin.Unit;

public final class g_2 {
    public static final Unit a = Unit.INSTANCE;
}
