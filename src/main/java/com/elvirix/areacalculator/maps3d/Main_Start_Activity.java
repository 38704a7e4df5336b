/*
 * Starts the area calculator, the wonders list or the compass on top of the start screen, which is
 * not finished, so Back from any of them returns here.
 */
package com.elvirix.areacalculator.maps3d;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elvirix.areacalculator.maps3d.compass.Compass_Manager;

/**
 * The start screen: one button per screen, each handler named by android:onClick in its layout.
 */
public class Main_Start_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_start_activity);
    }

    /**
     * A handler that android:onClick names must stay public, return void and take the clicked
     * View, or the click fails at run time.
     */
    public void Area_Calculator(View v) {
        startActivity(new Intent(Main_Start_Activity.this, Area_Calculator_Activity.class));
    }

    public void Wonders_of_World(View v) {
        startActivity(new Intent(Main_Start_Activity.this, Wonders_of_World_Activity.class));
    }

    public void Compass(View v) {
        startActivity(new Intent(Main_Start_Activity.this, Compass_Manager.class));
    }
}
