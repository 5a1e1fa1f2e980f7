// Stand-in for Media3's renderers factory, under the name the shrinker gave it; nothing renders.
package i0;

import android.content.Context;

public final class m_2 {
    public boolean c;

    public m_2(Context context) {}
}
