/*
 * Combines accelerometer and magnetic-field readings into a compass azimuth and scaled
 * acceleration values, then passes them to a FrequencyListener. register() looks up both sensors
 * and subscribes at UI rate. Each event overwrites the stored copy of its sensor's three values.
 * When SensorManager can build a rotation matrix from the latest pair, the listener is called.
 * unregister() drops every subscription this object holds.
 */
package com.pelrario.ghostcamera.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorMonitor implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private FrequencyListener listener;

    /**
     * These arrays hold the latest reading from each sensor. They are allocated once and
     * overwritten in place, so each rotation matrix uses the newest pair of readings.
     */
    private float[] magneticValues = new float[3];
    private float[] accelerationValues = new float[3];

    /**
     * x, y and z arrive as acceleration divided by 10, with y and z negated, and azimuth arrives
     * in degrees.
     */
    public interface FrequencyListener {
        public void onFrequencyChanged(double x, double y, double z, double azimuth);
    }

    /**
     * True only when the device has both sensors; register() registers whatever it found either way.
     */
    public boolean hasSensor() {
        return (accelerometer != null && magnetometer != null);
    }

    /**
     * Must run before unregister(), which uses the SensorManager obtained here.
     */
    public void register(Context context, FrequencyListener listener) {
        // Calling register again replaces the manager, both sensors and the listener.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);

        this.listener = listener;
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Events from any other sensor type change neither array, but they still trigger the
        // recomputation below.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                for (int i = 0; i < 3; i++){
                    accelerationValues[i] = event.values[i];
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                for (int i = 0; i < 3; i++){
                    magneticValues[i] = event.values[i];
                }
                break;
        }

        if (accelerationValues != null && magneticValues != null) {
            float R[] = new float[9];
            float I[] = new float[9];
            boolean success = SensorManager.getRotationMatrix(R, I, accelerationValues, magneticValues);
            // The listener is notified only when getRotationMatrix reports success.
            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);

                // getOrientation yields radians, and orientation[0] is converted to degrees,
                // giving -90 for -π/2.
                double azimuth = Math.toDegrees(orientation[0]); // orientation
                // Dividing by 10 scales raw acceleration down. For example, a device lying flat
                // reads about (0, 0, 9.81), which gives pitch 0, roll 0 and zoom about -0.98.
                double pitch = accelerationValues[0]/10;
                double roll = -accelerationValues[1]/10;
                double zoom = -accelerationValues[2]/10;

                listener.onFrequencyChanged(pitch, roll, zoom, azimuth);
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
