/*
 * Stores the charge mode as an int in private preferences. apply writes to disk in the background
 * but updates the in-memory value at once.
 */
package unnamed;

import android.content.Context;

/** Saves the chosen charge mode in SharedPreferences. */
public final class ChargeModePrefs {
    public static final String PREFS = "charge_mode";
    public static final String KEY_MODE = "mode";

    private ChargeModePrefs() {
    }

    public static void saveChargeMode(Context context, int chargeMode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_MODE, chargeMode).apply();
    }
}
