/*
 * Feeds fake accelerometer and magnetic readings through the shadow SensorManager and checks the
 * heading text, the arrow's final rotation, that pausing stops updates and that Up closes the
 * screen. Without sensors, it checks the toast and the "Not Supported" dialog that appears five
 * seconds later.
 */
package com.elvirix.areacalculator.maps3d.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvirix.areacalculator.maps3d.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Compass_ManagerTest {

    /**
     * Every listener registered for the sensor gets the event, just as the platform would deliver
     * it.
     */
    private static void send(SensorManager sensors, Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void toolbarAndReadingsTurnIntoTheHeadingUntilPausedAndUpCloses() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Application.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before setup because the activity registers on resume; without
        // them, the second test shows what happens instead.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        ActivityController<Compass_Manager> controller = Robolectric.buildActivity(Compass_Manager.class).setup();
        Compass_Manager compass = controller.get();
        TextView angle = (TextView) compass.findViewById(R.id.angle);
        assertEquals("Compass_Manager", compass.toolbar.getTitle().toString());

        // Lying flat, its top pointing north-west: north lies 45 degrees to the right.
        send(sensors, accelerometer, 0f, 0f, 9.81f);
        send(sensors, magnetic, 15f, 15f, -40f);
        // Magnetic north lies along +x and +y on the device, 45° clockwise from its top, so the
        // azimuth is -45°, shown as 315°.
        assertEquals("315°", angle.getText().toString());
        ImageView arrow = (ImageView) compass.findViewById(R.id.imageViewCompass);
        Animation turn = arrow.getAnimation();
        Transformation end = new Transformation();
        // Initializing with a 2 × 2 size resolves the centre pivot; starting at 0 and sampling at
        // the duration gives the end transform.
        turn.initialize(2, 2, 2, 2);
        turn.setStartTime(0);
        turn.getTransformation(turn.getDuration(), end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // m[0] and m[3] are the cosine and sine of the rotation; the arrow ends at -315°, which
        // atan2 reports as 45°.
        assertEquals(-315 + 360, Math.toDegrees(Math.atan2(m[3], m[0])), 0.1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds pass with no dialog, because the dialog only follows when sensors are
        // missing.
        assertNull(ShadowDialog.getLatestDialog());

        controller.pause();
        send(sensors, magnetic, 0f, 20f, -40f);
        // The paused activity is no longer registered, so a new reading leaves the text at 315°.
        assertEquals("315°", angle.getText().toString());

        for (int i = 0; i < compass.toolbar.getChildCount(); i++)
            if (compass.toolbar.getChildAt(i) instanceof ImageButton) compass.toolbar.getChildAt(i).performClick();
        assertTrue(compass.isFinishing());
    }

    @Test
    public void withoutSensorsResumeToastsAndFiveSecondsLaterNotSupported() {
        Robolectric.buildActivity(Compass_Manager.class).setup();
        // With no sensors added, resume shows this toast at once, and the dialog comes only after
        // the delay.
        assertEquals("No Compass_Manager Sensor Found", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Not Supported", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
