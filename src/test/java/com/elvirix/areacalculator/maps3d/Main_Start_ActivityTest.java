/*
 * Checks that the manifest's launcher entry is the start screen, then clicks each of its three
 * buttons and checks which activity each one starts.
 */
package com.elvirix.areacalculator.maps3d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvirix.areacalculator.maps3d.compass.Compass_Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main_Start_ActivityTest {

    @Test
    public void launcherOpensStartScreenWhoseButtonsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric resolves this from the manifest's MAIN/LAUNCHER entry; it would be null if
        // no activity declared that entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Main_Start_Activity.class.getName(), launch.getComponent().getClassName());
        // The activity is built with the launch intent so it starts as the launcher would start
        // it.
        Main_Start_Activity start = Robolectric.buildActivity(Main_Start_Activity.class, launch).setup().get();

        int[] buttons = {R.id.area_calculator, R.id.wonders_of_world, R.id.compass};
        Class<?>[] screens = {Area_Calculator_Activity.class, Wonders_of_World_Activity.class, Compass_Manager.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is compared with
            // its own intent rather than an earlier one.
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
