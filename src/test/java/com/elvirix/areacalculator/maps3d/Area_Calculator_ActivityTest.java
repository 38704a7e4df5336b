/*
 * Drives the area calculator under Robolectric. open builds and sets up the activity with or
 * without fine-location permission and with GPS enabled; fix pushes a GPS location through the
 * shadow LocationManager; tap sends an ACTION_UP to the map fragment's view at a pixel offset from
 * its centre; text reads a TextView. The expected points and distances assume north is up and that
 * a pixel spans 360 / (256 * 2^zoom) degrees, with the camera at zoom 2 until a fix moves it to
 * zoom 15. open and fix idle the main looper before returning, so assertions see the work those
 * steps posted.
 */
package com.elvirix.areacalculator.maps3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Area_Calculator_ActivityTest {
    private static final String PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    /** Degrees that one pixel spans at zoom 15, where a location fix puts the camera. */
    private static final double PIXEL_AT_15 = 360 / (256 * Math.pow(2, 15));

    private static Area_Calculator_Activity open(boolean permitted) {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted before setup because the activity checks it while starting; with
        // false it stays ungranted and the activity requests it.
        if (permitted) shadowOf(app).grantPermissions(PERMISSION);
        // GPS is the provider that location updates are requested from (see
        // FusedLocationProviderApi), so it is switched on before the activity registers.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Area_Calculator_Activity activity = Robolectric.buildActivity(Area_Calculator_Activity.class).setup().get();
        // Runs the tasks posted to the main looper during setup, such as the client's onConnected,
        // which arrive only after setup returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the map view dx, dy pixels from its centre. */
    private static void tap(Area_Calculator_Activity activity, float dx, float dy) {
        View map = activity.mapFrag.getView();
        // A zero width would mean the view was never laid out, so the centre would be 0, 0 and the
        // offsets would not land where the expected values assume.
        assertTrue(map.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                map.getWidth() / 2f + dx, map.getHeight() / 2f + dy, 0));
    }

    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(location);
        // The fix reaches the activity's listener through the main looper, so it is idled before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Area_Calculator_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void radioButtonsSetTheMapType() {
        Area_Calculator_Activity activity = open(true);
        // buttons and types are parallel: the button at index i must select the map type at index
        // i.
        int[] buttons = {R.id.rb_hybrid, R.id.rb_satellite, R.id.rb_terrain, R.id.rb_normal};
        int[] types = {GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NORMAL};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(types[i], activity.mGoogleMap.getMapType());
        }
    }

    @Test
    public void tapsAddMarkersPolygonsAndTheRunningDistance() {
        Area_Calculator_Activity activity = open(true);
        fix(48.1, 11.5);
        GoogleMap map = activity.mGoogleMap;

        tap(activity, 0, -100); // 100 pixels north of the fix: 477 m
        // 100 pixels at zoom 15 are 100 × 360 / 8,388,608 ≈ 0.00429 degrees of latitude, about 477
        // m along a meridian.
        LatLng first = new LatLng(48.1 + 100 * PIXEL_AT_15, 11.5);
        assertEquals("Your Distance is 477.00m", text(activity, R.id.distance_for_map));
        // One marker for the fix and one for the tap; the polygon runs from the fix to the tapped
        // point.
        assertEquals(2, map.getMarkers().size());
        assertEquals(Arrays.asList(new LatLng(48.1, 11.5), first), activity.polygon.getPoints());

        tap(activity, 0, -300); // 200 pixels further: 954 m more
        // 477 m plus 954 m gives 1431 m, which is shown in kilometres with two decimals.
        assertEquals("Your Distance is 1.43KM", text(activity, R.id.distance_for_map));
        assertEquals(3, map.getMarkers().size());
        assertEquals(3, map.getPolygons().size());
        assertEquals(3, activity.polygon.getPoints().size());
    }

    @Test
    public void travelTimesShowMinutesAndHoursPastFiftyNine() {
        Area_Calculator_Activity activity = open(true);
        tap(activity, 1, 0); // the first point, with no leg before it
        tap(activity, 2, 0); // one pixel further east at zoom 2: 39.067 km
        // The expected times match 60, 12 and 4.8 km/h: 39.067 km takes 39.07 minutes by car,
        // about 195 minutes (3.26 hours) by bicycle and about 488 minutes (8.14 hours) on foot.
        activity.findViewById(R.id.car).performClick();
        assertEquals("Approx Time 39.07 minutes", text(activity, R.id.time));
        activity.findViewById(R.id.bicycle).performClick();
        assertEquals("Approx Time 3.26 hours", text(activity, R.id.time));
        activity.findViewById(R.id.walk).performClick();
        assertEquals("Approx Time 8.14 hours", text(activity, R.id.time));
    }

    @Test
    public void permissionIsAskedForARefusalToastsAndAGrantLetsTapsMeasure() {
        Area_Calculator_Activity activity = open(false);
        // Because open(false) granted nothing, the activity asked for fine location under its own
        // request code during start-up.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Area_Calculator_Activity.MY_PERMISSIONS_REQUEST_LOCATION, request.requestCode);
        assertEquals(Arrays.asList(PERMISSION), Arrays.asList(request.requestedPermissions));

        // A denial shows a toast, and a later tap adds nothing to the map.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        tap(activity, 0, 0);
        assertTrue(activity.mGoogleMap.getMarkers().isEmpty());

        // The shadow grant comes first because the result callback alone does not change what a
        // permission check reports.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, 0, 0);
        assertEquals(1, activity.mGoogleMap.getMarkers().size());
        // One tap with no earlier point gives a zero-length distance.
        assertEquals("Your Distance is 0.00m", text(activity, R.id.distance_for_map));
    }

    @Test
    public void locationFixesKeepOneMarkerMoveTheCameraStopOnPauseAndResume() {
        Area_Calculator_Activity activity = open(true);
        fix(10, 20);
        fix(48.1, 11.5);
        GoogleMap map = activity.mGoogleMap;
        // Two fixes leave a single marker, at the latest fix, while the polygon holds two points.
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(48.1, 11.5), map.getMarkers().get(0).getPosition());
        assertEquals(2, activity.polygon.getPoints().size());

        // A tap with no offset hits the camera target, which the last fix set.
        tap(activity, 0, 0); // the camera's target, the fix: a leg of 0 m
        assertEquals(new LatLng(48.1, 11.5), activity.marker.getPosition());
        assertEquals("Your Distance is 0.00m", text(activity, R.id.distance_for_map));

        activity.onPause();
        fix(30, 40);
        // While the activity is paused the fix is dropped: there are still two markers, both at
        // 48.1, 11.5.
        assertEquals(2, map.getMarkers().size());
        assertEquals(new LatLng(48.1, 11.5), map.getMarkers().get(0).getPosition());

        // Instrumentation runs onResume as the framework would, so the activity requests updates
        // again.
        new Instrumentation().callActivityOnResume(activity);
        // The fix is sent a second time because the first one arrived while the activity was
        // paused.
        fix(30, 40);
        assertEquals(new LatLng(30, 40), map.getMarkers().get(1).getPosition());
    }

    @Test
    public void isClockwiseTellsTheTurnOfARing() {
        Area_Calculator_Activity activity = open(true);
        LatLng a = new LatLng(0, 0), b = new LatLng(0, 1), c = new LatLng(1, 1), d = new LatLng(1, 0);
        // With longitude as x and latitude as y, a, b, c, d run (0,0), (1,0), (1,1), (0,1), which
        // is anticlockwise; reversed, they run clockwise.
        assertFalse(activity.isClockwise(Arrays.asList(a, b, c, d)));
        assertTrue(activity.isClockwise(Arrays.asList(d, c, b, a)));
    }

    @Test
    public void removePolygoneTakesTheMarkerPointAndLastPolygonOff() {
        Area_Calculator_Activity activity = open(true);
        fix(48.1, 11.5);
        tap(activity, 0, -100);
        LatLng point = activity.marker.getPosition();
        activity.removePolygone(activity.marker, point);
        GoogleMap map = activity.mGoogleMap;
        // Removing the tapped point leaves only the fix's marker and one polygon.
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());

        tap(activity, 0, 0);
        // The next tap at the fix produces fix, fix, so the removed point is gone from the
        // polygon's list.
        assertEquals(Arrays.asList(new LatLng(48.1, 11.5), new LatLng(48.1, 11.5)), activity.polygon.getPoints());
    }
}
