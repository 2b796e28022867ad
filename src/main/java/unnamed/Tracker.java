package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * The app's event tracking. With no analytics server here, each event is written to the Android log.
 */
public final class Tracker {
    private static final String TAG = "Tracker";

    private Tracker() {
    }

    public static void track(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    public static void track(String event, JSONObject properties) {
        Log.i(TAG, event + ": " + properties);
    }
}
