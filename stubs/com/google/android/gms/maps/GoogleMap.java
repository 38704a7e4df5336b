// Stand-in for Google Play services (its client library needs the Google Play services app):
// a map that draws nothing but keeps its type, camera, markers and polygons.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private int mapType = MAP_TYPE_NORMAL;
    private OnMapClickListener clickListener;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;

    GoogleMap() {
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /** The stand-in shows no location dot. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options.getPoints(), polygons);
        polygons.add(polygon);
        return polygon;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The polygons on the map, in the order they were added. */
    public List<Polygon> getPolygons() {
        return polygons;
    }

    /** A tap at x, y pixels from the view's centre: north is up, a pixel spans 360 / (256 * 2^zoom) degrees. */
    void tap(float dx, float dy) {
        if (clickListener == null) return;
        double degrees = 360 / (256 * Math.pow(2, zoom));
        clickListener.onMapClick(new LatLng(target.latitude - dy * degrees, target.longitude + dx * degrees));
    }
}
