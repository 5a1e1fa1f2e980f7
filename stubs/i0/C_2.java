// Stand-in for Media3's player, under the names the shrinker gave it. It decodes and shows nothing:
// preparing (a) opens the source's url through its HTTP factory, then reports ready (state 3) or
// the error with state 1 (idle). z.a adds a listener, d0 removes one, w0 sets the source, y0 sets
// playWhenReady, d plays, f0 seeks, s0 releases.
package i0;

import Z.L_2;
import Z.P;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o0.l_2;

public final class C_2 {

    public static final class Listeners {
        private final List<P> list = new CopyOnWriteArrayList<>();

        public void a(P listener) {
            list.add(listener);
        }
    }

    public final Listeners z = new Listeners();
    public l_2 source;
    public int state = 1;
    public boolean playWhenReady;
    public long positionMs;
    public boolean released;

    public void d0(P listener) {
        z.list.remove(listener);
    }

    public void w0(l_2 source) {
        this.source = source;
        this.positionMs = 0;
        update(1, playWhenReady);
    }

    public void a() {
        try {
            source.dataSourceFactory.open(source.item.uri);
        } catch (L_2 error) {
            update(1, playWhenReady);
            for (P listener : z.list) {
                listener.h(error);
            }
            return;
        }
        update(3, playWhenReady);
    }

    public void y0(boolean playWhenReady) {
        update(state, playWhenReady);
    }

    public void d() {
        y0(true);
    }

    public void pause() {
        y0(false);
    }

    public void f0(int command, long positionMs) {
        this.positionMs = positionMs;
    }

    public void s0() {
        update(1, false);
        released = true;
        z.list.clear();
    }

    public boolean isPlaying() {
        return state == 3 && playWhenReady;
    }

    /** Sets both and tells the listeners what changed: the state first, then whether it plays. */
    private void update(int state, boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        boolean stateChanged = state != this.state;
        this.state = state;
        this.playWhenReady = playWhenReady;
        for (P listener : z.list) {
            if (stateChanged) {
                listener.v(state);
            }
            if (isPlaying() != wasPlaying) {
                listener.O(!wasPlaying);
            }
        }
    }
}
