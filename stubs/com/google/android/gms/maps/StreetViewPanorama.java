// Stand-in for Google Play services (its client library needs the Google Play services app):
// no imagery can be had, so the panorama shows its position as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama {
    private final TextView view;

    StreetViewPanorama(TextView view) {
        this.view = view;
    }

    public void setPosition(LatLng position) {
        view.setText(position.toString());
    }
}
