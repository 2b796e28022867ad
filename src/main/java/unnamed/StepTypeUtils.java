/*
 * Reads and writes the step counting state in the private "step_type" preferences: the step type,
 * a flag that the type changed, and a paused flag. Type 0 is the default and is the type
 * StepManager counts with the step counter. Every setter uses apply, so the next get in this
 * process sees a set value at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The step counting state, kept in SharedPreferences: the step type, whether it changed, and the pause. */
public final class StepTypeUtils {
    private static final String PREFS = "step_type";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CHANGED = "type_changed";
    private static final String KEY_PAUSED = "paused";

    private StepTypeUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the default type, 0, when none is stored yet. */
    public static void init(Context context) {
        // contains is checked so that a type already chosen is never overwritten by the default.
        if (!prefs(context).contains(KEY_TYPE)) {
            setStepType(context, 0);
        }
    }

    public static int getStepType(Context context) {
        // Returns 0 when nothing is stored, the same value init would have written.
        return prefs(context).getInt(KEY_TYPE, 0);
    }

    public static void setStepType(Context context, int type) {
        prefs(context).edit().putInt(KEY_TYPE, type).apply();
    }

    public static void setTypeChanged(Context context, boolean changed) {
        prefs(context).edit().putBoolean(KEY_CHANGED, changed).apply();
    }

    public static boolean isPaused(Context context) {
        return prefs(context).getBoolean(KEY_PAUSED, false);
    }

    public static void setPaused(Context context, boolean paused) {
        prefs(context).edit().putBoolean(KEY_PAUSED, paused).apply();
    }
}
