package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The platform's status_bar_height dimension in pixels, or 0 where the platform has none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
