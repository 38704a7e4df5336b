/*
 * Keeps the latest accelerometer and magnetic readings and, once it has both, derives the heading
 * from the rotation matrix, writes it rounded into angle and animates arrowView from the previous
 * heading to the new one. start registers for both sensors and stop drops every registration of
 * this listener. arrowView and angle are package fields that the caller has to set before the
 * first reading arrives, or onSensorChanged throws on null.
 */
package com.elvirix.areacalculator.maps3d.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Turns accelerometer and magnetic-field readings into a heading, shows it in angle and turns
 * arrowView to it.
 */
public class Compass_Listener implements SensorEventListener {

    private final SensorManager sensorManager;
    private float[] gravity, geomagnetic;
    ImageView arrowView;
    TextView angle;
    /** The latest heading, in degrees from 0 to 360. */
    float azimuth = 0;
    /** The heading that arrowView is turned to. */
    float currentAzimuth = 0;

    public Compass_Listener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event carries one sensor's values; they are cloned because the platform may reuse
        // the event's array for later events.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            gravity = event.values.clone();
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            geomagnetic = event.values.clone();
        float[] rotation = new float[9];
        // No heading is shown until both kinds of reading have arrived, or when getRotationMatrix
        // returns false for the current pair, so the text and arrow keep their last state.
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic))
            return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians from -π to π; adding 360 and taking the
        // remainder maps it to 0 to 360, so -45° becomes 315°.
        azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        angle.setText(Math.round(azimuth) + "°");

        // Both angles are negated so the image turns against the device and keeps pointing north,
        // about its own centre; it starts from the last heading so each turn continues where the
        // previous one left the arrow.
        RotateAnimation turn = new RotateAnimation(-currentAzimuth, -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(500);
        // Without fill-after the arrow would snap back to its unrotated image once the 500 ms
        // animation ends.
        turn.setFillAfter(true);
        arrowView.startAnimation(turn);
        currentAzimuth = azimuth;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
