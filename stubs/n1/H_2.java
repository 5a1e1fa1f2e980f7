// Stand-in for Media3's player view, under the name the shrinker gave it: a FrameLayout that draws
// no picture and keeps what is set on it.
package n1;

import android.content.Context;
import android.widget.FrameLayout;

import i0.C_2;

public final class H_2 extends FrameLayout {
    public C_2 player;
    public boolean useController = true;
    public int shutterBackgroundColor;
    public int resizeMode;

    public H_2(Context context) {
        super(context);
    }

    public void setPlayer(C_2 player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShutterBackgroundColor(int color) {
        this.shutterBackgroundColor = color;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
