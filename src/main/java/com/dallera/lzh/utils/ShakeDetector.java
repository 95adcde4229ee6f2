/*
 * Listens to the default accelerometer and calls a ShakeListener when the reading changes fast
 * enough between samples. The constructor registers at once, and unregister stops delivery.
 */
package com.dallera.lzh.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private ShakeListener listener;
    private Sensor sensor;

    /**
     * lastTime starts at 0, so the first event always passes the 50 ms gate. The last readings
     * also start at 0, so the first delta is the whole reading.
     */
    private long lastTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    public ShakeDetector(Context context) {
        this.context = context;
        register();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long eventTime = System.currentTimeMillis();
        long timeDistance = eventTime - lastTime;
        // Events less than 50 ms apart are dropped without updating the stored reading.
        if (timeDistance < 50) {
            return;
        } else {
            lastTime = eventTime;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float l = x - lastX;
        float m = y - lastY;
        float n = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // The check is distance between readings / elapsed ms × 10000 > 3000. With a 50 ms gap the
        // distance must exceed 15: deltas (12, 9, 0) give exactly 15 and fail, while (12, 9, 1)
        // give about 15.03 and fire.
        if (Math.sqrt(l * l + m * m + n * n) / timeDistance * 10000 > 3000) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered, but sensorManager is still set, so
        // unregister can be called.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public void setShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public interface ShakeListener {
        void onShake();
    }
}
