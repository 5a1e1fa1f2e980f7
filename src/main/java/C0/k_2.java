package C0;

import app.player.Media3PlayerView;

import io.flutter.plugin.common.MethodChannel;

/**
 * Work posted on the main thread for a target: case 11 tells Dart on the held PiP channel that the
 * PiP player closed; case 12 prepares the held view's player again.
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int which;

    public k_2(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public final void run() {
        switch (which) {
            case 11:
                ((MethodChannel) target).invokeMethod("onPiPPlayerClosed", null);
                return;
            case 12:
                ((Media3PlayerView) target).player.a();
                return;
        }
    }
}
