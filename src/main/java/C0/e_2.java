package C0;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;

/** Calls that need API 26. */
public final class e_2 {
    public static void w(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static PictureInPictureParams.Builder d() {
        return new PictureInPictureParams.Builder();
    }
}
