/*
 * Opens a Street View panorama at the point given by the launching intent's "lati" and "longi"
 * extras. onCreate stores the point and asks the panorama fragment for its panorama, and
 * onStreetViewPanoramaReady then moves it there.
 */
package com.elvirix.areacalculator.maps3d;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class Fragment_Live_Street_View extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback {

    LatLng latLng;
    double latitude, longitude;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_streetview);

        Intent intent = getIntent();

        // A missing extra defaults to 0, so without either extra that coordinate is 0.
        latitude = intent.getDoubleExtra("lati", 0);
        longitude = intent.getDoubleExtra("longi", 0);

            latLng = new LatLng(latitude, longitude);


        StreetViewPanoramaFragment fragment =
                (StreetViewPanoramaFragment) getFragmentManager().findFragmentById(R.id.street_view);

        // latLng is set before this call, so it is ready when the callback arrives.
        fragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        panorama.setPosition(latLng);
    }

}
