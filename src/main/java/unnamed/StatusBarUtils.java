package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The platform's status bar height in pixels. */
    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }
}
