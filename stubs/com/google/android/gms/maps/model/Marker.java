// Stand-in for Google Play services (its client library needs the Google Play services app):
// a marker on the list of the map that holds it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> map;

    public Marker(LatLng position, List<Marker> map) {
        this.position = position;
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
