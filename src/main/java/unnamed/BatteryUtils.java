/*
 * Reports whether the app is exempt from battery optimizations by asking the PowerManager system
 * service about the app's own package, on API 23 and later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public final class BatteryUtils {
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ((PowerManager) context.getSystemService(StringDecoder.decode(""))).isIgnoringBatteryOptimizations(context.getPackageName());
        }
        // Earlier releases have no such check, so the app is treated as already exempt.
        return true;
    }
}
