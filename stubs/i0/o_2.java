// Stand-in for Media3's player builder, under the names the shrinker gave it: k audio attributes,
// l audio focus, m pausing when audio becomes noisy, x built, a() builds.
package i0;

import android.content.Context;

import c0.n_2;

public final class o_2 {
    public Z.c_2 k;
    public boolean l;
    public boolean m;
    public boolean x;

    public o_2(Context context, J0.a_2 renderersFactory, Q1.n_2 mediaSourceFactory) {}

    public C_2 a() {
        n_2.h(!x);
        x = true;
        return new C_2();
    }
}
