// Stand-in for Media3's player listener, under the names the shrinker gave it and its callbacks.
// The player stand-in calls v (playback state), h (error) and O (is playing).
package Z;

import java.util.List;

public interface P {
    void v(int playbackState);

    void h(L_2 error);

    void O(boolean isPlaying);

    void A(L_2 error);

    void B(X_2 value, int reason);

    void D(O_2 value);

    void E(c_2 value);

    void F(N_2 value);

    void H(boolean flag);

    void I(int first, int second);

    void J(h0_2 value);

    void M(M_2 value);

    void a(int value);

    void b(boolean flag);

    void d(D_2 item, int reason);

    void e(int value);

    void j(I_2 value);

    void k(e0_2 value);

    void l(int value);

    void m(boolean flag);

    void n();

    void o(boolean flag);

    void p(int value, Q_2 first, Q_2 second);

    void q(List list);

    void r(int value, boolean flag);

    void s(c0_2 value);

    void t(int value, boolean flag);

    void u(float value);

    void y(b0.c_2 value);

    void z(G_2 value);
}
