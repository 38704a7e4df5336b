package com.elvirix.areacalculator.maps3d;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Turns the flag that Wonders_of_World_Activity set (1 to 8) into its wonder's latitude and
 * longitude, opens Fragment_Live_Street_View there and closes.
 */
public class Live_Street_View_Lat_Long extends AppCompatActivity {

    public static int flag;

    /** Latitude and longitude of each wonder, in the order of the flags 1 to 8. */
    private static final double[][] WONDERS = {
            {40.4319, 116.5704},  // Great Wall of China, Mutianyu
            {30.3222, 35.4513},   // Petra, the Treasury
            {-22.9519, -43.2105}, // Christ the Redeemer
            {-13.1631, -72.5450}, // Machu Picchu
            {20.6843, -88.5678},  // Chichen Itza
            {41.8902, 12.4922},   // Colosseum
            {27.1751, 78.0421},   // Taj Mahal
            {29.9792, 31.1342},   // Great Pyramid of Giza
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Live_Street_View_Lat_Long.this, Fragment_Live_Street_View.class);
        intent.putExtra("lati", WONDERS[flag - 1][0]);
        intent.putExtra("longi", WONDERS[flag - 1][1]);
        startActivity(intent);
        finish();
    }
}
