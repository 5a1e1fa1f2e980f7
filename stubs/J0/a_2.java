// Stand-in for the renderers supplier that the shrinker named so; nothing renders.
package J0;

import i0.m_2;

public final class a_2 {
    public a_2(m_2 renderersFactory, int kind) {}
}
