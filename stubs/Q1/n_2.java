// Stand-in for the media source supplier that the shrinker named so; sources are set on the player.
package Q1;

import android.content.Context;

public final class n_2 {
    public n_2(Context context, int kind) {}
}
