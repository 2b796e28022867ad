package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Counts steps with Android's step sensors. Type 0 (StepTypeUtils) counts with the step counter,
 * any other type with the step detector; nothing is counted while the step state is paused.
 */
public final class StepManager implements SensorEventListener {
    private static StepManager instance;

    private final Context context;
    private final SensorManager sensorManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable restart = this::restart;
    public int steps;

    private StepManager(Context context) {
        this.context = context.getApplicationContext();
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The step manager of the context's application. */
    public static synchronized StepManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new StepManager(context);
        }
        return instance;
    }

    /**
     * Restarts step counting on the main thread once the caller is done, so that it counts with the
     * step type and pause that the caller stores after asking.
     */
    public void refresh() {
        handler.removeCallbacks(restart);
        handler.post(restart);
    }

    private void restart() {
        sensorManager.unregisterListener(this);
        if (StepTypeUtils.isPaused(context)) {
            return;
        }
        int sensorType = StepTypeUtils.getStepType(context) == 0 ? Sensor.TYPE_STEP_COUNTER : Sensor.TYPE_STEP_DETECTOR;
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            steps = (int) event.values[0];
        } else {
            steps++;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
