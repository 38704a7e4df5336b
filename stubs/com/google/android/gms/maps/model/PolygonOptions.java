// Stand-in for Google Play services (its client library needs the Google Play services app):
// the stand-in's map draws nothing, so only the points are kept.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }

    public PolygonOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolygonOptions visible(boolean visible) {
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> more) {
        for (LatLng point : more) points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
