// Stand-in for Google Play services (its client library needs the Google Play services app):
// a polygon on the list of the map that holds it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final List<Polygon> map;

    public Polygon(List<LatLng> points, List<Polygon> map) {
        this.points = new ArrayList<>(points);
        this.map = map;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.remove(this);
    }
}
