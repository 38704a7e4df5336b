/*
 * Lets the user tap points on a Google map to outline a polygon, keeps a running total of the
 * distance between taps, and turns that total into rough travel times for car, bicycle and
 * walking. onCreate binds the views and asks for the map. onMapReady then checks the fine-location
 * permission; once it is held, it builds the location client and installs the tap handler through
 * addmarkers, and otherwise checkLocationPermission asks and onRequestPermissionsResult repeats
 * the same setup. Location fixes from onLocationChanged and map taps both append to arrayPoints,
 * and each fix also resets the start of the next measured leg. The transport buttons read only
 * savevalue, so they show 0.00 minutes until a leg has been measured.
 */
package com.elvirix.areacalculator.maps3d;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class Area_Calculator_Activity extends AppCompatActivity
        implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    RadioGroup _radioGroup;
    RadioButton _rbHybrid, _rbNormal, _rbSatellite, _rbTerrain;
    GoogleMap mGoogleMap;
    SupportMapFragment mapFrag;
    //Settings for the updates requested from FusedLocationApi
    LocationRequest mLocationRequest;
    Marker mCurrLocationMarker;
    Marker marker;
    Location mLastLocation;
    GoogleApiClient mGoogleApiClient;
    PolygonOptions polygonOptions;
    Polygon polygon;
    /**
     * End point of the leg just tapped; copied into fromLatitude/fromLongitude once the leg is
     * added, so the next tap measures from here.
     */
    double toLatitude;
    double toLongitude;
    /**
     * Start point of the next leg, set by the previous tap or by the latest location fix; stays
     * 0,0 until either has happened.
     */
    double fromLatitude;
    double fromLongitude;
    /**
     * Length in kilometres of the most recent leg only; the running total lives in savevalue.
     */
    double answer = 0;
    ImageView Bicycle, Car, Walk;
    /**
     * Every vertex drawn so far, in the order added, fed by both map taps and location fixes; each
     * redraw builds the polygon from the whole list.
     */
    private ArrayList<LatLng> arrayPoints = null;
    TextView Time;
    TextView distance;
    /**
     * savevalue is the running path length in kilometres; the three time fields hold the last
     * figure shown for each mode and are recomputed from savevalue on every button press.
     */
    double savevalue = 0, timebicycle = 0, timecar = 0, timewalk = 0;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other request code are ignored there.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_calculator_activity);
        arrayPoints = new ArrayList<>();

        // Find My Distance

        distance = (TextView) findViewById(R.id.distance_for_map);

        // Find Walk
        Walk = (ImageView) findViewById(R.id.walk);

        // Find Car
        Car = (ImageView) findViewById(R.id.car);

        // Find Bicycle
        Bicycle = (ImageView) findViewById(R.id.bicycle);

        Time = (TextView) findViewById(R.id.time);

        _radioGroup = (RadioGroup) findViewById(R.id.rb_group);
        _rbHybrid = (RadioButton) findViewById(R.id.rb_hybrid);
        _rbNormal = (RadioButton) findViewById(R.id.rb_normal);
        _rbSatellite = (RadioButton) findViewById(R.id.rb_satellite);
        _rbTerrain = (RadioButton) findViewById(R.id.rb_terrain);

        mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);
        mapFrag.getMapAsync(this);

        Car.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Car assumes 1 minute per kilometre. Each click recomputes from savevalue, so
                // repeated clicks never divide an already converted value again; 10 km gives 10.00
                // minutes.
                timecar = savevalue * (1);
                String Calc = String.format("%.2f", timecar);
                // Above 59 the value is divided by 60 and shown as hours instead of minutes.
                if (timecar > 59) {
                    timecar = timecar / (60);
                    String Cals = String.format("%.2f", timecar);
                    Time.setText("Approx Time " + Cals + " hours");
                } else
                    Time.setText("Approx Time " + Calc + " minutes");
            }
        });

        Bicycle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Bicycle assumes 5 minutes per kilometre: 10 km gives 50 minutes, which stays
                // below the hour threshold and prints as 50.00 minutes.
                timebicycle = savevalue * (5);
                String Calc = String.format("%.2f", timebicycle);
                if (timebicycle > 59) {
                    timebicycle = timebicycle / (60);
                    String Cals = String.format("%.2f", timebicycle);
                    Time.setText("Approx Time " + Cals + " hours");
                } else
                    Time.setText("Approx Time " + Calc + " minutes");
            }
        });
        Walk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Walking assumes 12.5 minutes per kilometre: 10 km gives 125 minutes, above 59,
                // so it prints 125 / 60 = 2.08 hours. A value such as 59.5 still prints in
                // minutes.
                timewalk = savevalue * (12.5);
                String Calc = String.format("%.2f", timewalk);
                if (timewalk > 59) {
                    timewalk = timewalk / (60);
                    String Cals = String.format("%.2f", timewalk);
                    Time.setText("Approx Time " + Cals + " hours");
                } else
                    Time.setText("Approx Time " + Calc + " minutes");
            }
        });

        // Does nothing until onMapReady has set mGoogleMap.
        _radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (mGoogleMap == null)
                    return;
                //Check which radioButton is checked
                if (i == R.id.rb_hybrid)
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                else if (i == R.id.rb_normal)
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                else if (i == R.id.rb_satellite)
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                else if (i == R.id.rb_terrain)
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;

        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        // Before Android 6.0 location permission is granted at install time, so the runtime check
        // is only needed from that release on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the permission is missing, nothing else is set up here;
            // onRequestPermissionsResult performs the same setup after the user grants it.
            if (ContextCompat.checkSelfPermission(mapFrag.getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();

                mGoogleMap.setMyLocationEnabled(true);
                addmarkers(); //Additional Function in Maps only
            } else {
                checkLocationPermission();
            }
        } else {
            buildGoogleApiClient();

            mGoogleMap.setMyLocationEnabled(true);
            addmarkers(); //Additional Function in Maps only
        }


    }

    /**
     * Installs the tap handler that records a vertex, draws a polygon through all points so far
     * and adds the new leg to the distance total. Each tap adds a new polygon object to the map,
     * and the polygon field keeps only the newest.
     */
    private void addmarkers() {   //LatLong  //Additional Function

        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng point) {
                MarkerOptions mark = new MarkerOptions();
                mark.position(point);
                mark.title(point.toString());
                mark.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

                marker = mGoogleMap.addMarker(mark);

                polygonOptions = new PolygonOptions();
                polygonOptions.strokeColor(Color.RED);
                polygonOptions.fillColor(Color.LTGRAY);
                polygonOptions.strokeWidth(5);
                // Geodesic edges follow great-circle paths; polygons drawn by addPolygon for
                // location fixes leave this off.
                polygonOptions.geodesic(true);
                arrayPoints.add(point);
                polygonOptions.addAll(arrayPoints);
                polygon = mGoogleMap.addPolygon(polygonOptions);


                // The leg runs from the previous tap, or from the latest location fix. The first
                // point has no leg before it.
                toLatitude = point.latitude;
                toLongitude = point.longitude;
                answer = arrayPoints.size() > 1 ? calculateDistance(fromLongitude, fromLatitude, toLongitude, toLatitude) : 0;
                // calculateDistance returns whole metres, so this turns them into kilometres: 1111
                // m becomes 1.111 km.
                answer = answer * 0.001;
                savevalue = (savevalue + (answer));
                String Calc;
                Calc = String.format("%.2f", savevalue);
                // Totals under 1 km are shown in metres, for example 0.35 km prints as 350.00m;
                // larger totals print in km with two decimals.
                if (savevalue < 1) {
                    distance.setText("Your Distance is " + String.format("%.2f", savevalue * 1000) + "m");

                } else
                    distance.setText("Your Distance is " + Calc + "KM");


                // Must come after the distance step; doing it earlier would make every leg measure
                // from the point to itself and add 0.
                fromLongitude = toLongitude;
                fromLatitude = toLatitude;

            }

        });
    }

    /**
     * Sums (lat difference × lng sum) over every edge of the closed ring; with latitude as the
     * north axis, a ring going clockwise on the map gives a negative sum. Example, as lat,lng:
     * (0,0),(1,0),(1,1),(0,1) runs north, east, south; only the edge (1,1)→(0,1) contributes,
     * (0−1)×(1+1) = −2, so true. Collinear or zero-area input sums to 0 and also returns true; an
     * empty list fails at get(-1).
     */
    public boolean isClockwise(final List<LatLng> points) {
        double sum = 0.0;
        // Walk the closed ring, starting with the edge from the last point back to the first
        LatLng previous = points.get(points.size() - 1);
        for (int i = 0; i < points.size(); i++) {
            LatLng current = points.get(i);
            sum += (current.latitude - previous.latitude) * (current.longitude + previous.longitude);
            previous = current;
        }
        return sum <= 0.0;
    }

    @Override
    public void onPause() {
        // Stops location updates while the activity is hidden; super.onPause is inside the try
        // too, and any exception is printed and swallowed.
        try {
            super.onPause();
            if (mGoogleApiClient != null)
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onConnected never reads its Bundle, so the null passed below has no effect on it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Asks again for the updates that onPause stopped.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            onConnected(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mGoogleApiClient stays null when the permission was never granted, hence this check and
        // the one in onPause.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    /**
     * Starts an asynchronous connection to the fused location API; when it completes, onConnected
     * requests updates, while a failure goes to onConnectionFailed, which does nothing.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onConnected(Bundle bundle) {
        try {
            // A new request is built on every call, including the re-request from onResume.
            mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            // Updates are requested only while the permission is held; otherwise no fixes arrive
            // and onLocationChanged is never called.
            if (ContextCompat.checkSelfPermission(mapFrag.getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        // Only one yellow current-location marker is kept: the previous one is removed before the
        // new one is added.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        // Each fix is also appended as a polygon vertex through addPolygon, so the outline
        // includes the device's positions.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(latLng.toString()); //Additional Function
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)); //Additional Function

        mCurrLocationMarker = mGoogleMap.addMarker(markerOptions);

        // Every fix resets the start of the next leg, so a tap after a fix measures from the
        // device's position rather than from the previous tap.
        fromLatitude = mCurrLocationMarker.getPosition().latitude;
        fromLongitude = mCurrLocationMarker.getPosition().longitude;

        //Polygon
        addPolygon(latLng);
        Log.e("From Latitude", String.valueOf(fromLatitude));
        Log.e("From Longitude", String.valueOf(fromLongitude));


        // Recentres at zoom level 15 on every fix.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));   //mannualy we can set the number of zoom


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Draws like a map tap but without geodesic edges and without changing the distance total;
     * each call appends the point and adds a new polygon holding all points.
     */
    public void addPolygon(LatLng latLng) { //Adding PolygonCoordinates
        polygonOptions = new PolygonOptions();
        polygonOptions.strokeColor(Color.RED);
        polygonOptions.fillColor(Color.LTGRAY);
        polygonOptions.strokeWidth(5);

        arrayPoints.add(latLng);
        polygonOptions.addAll(arrayPoints);
        polygon = mGoogleMap.addPolygon(polygonOptions);

    }

    /**
     * Removes the marker, the first list entry equal to latLng and the current polygon. Expects
     * polygon to have been set by an earlier draw, and leaves savevalue unchanged; visible(false)
     * affects only polygons later built from this same options object.
     */
    public void removePolygone(Marker marker, LatLng latLng) { //Deleting Coordinates and Markers
        marker.remove();  //Remove View
        arrayPoints.remove(latLng);  //Remove Array
        polygon.remove();
        polygonOptions.visible(false);
    }

    /**
     * Does nothing if the permission is already held. Otherwise it asks, first showing an
     * explanation dialog when the system reports that a rationale should be shown; the answer
     * arrives in onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(mapFrag.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(mapFrag.getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(Area_Calculator_Activity.this)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(mapFrag.getActivity(),
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(mapFrag.getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay! Do the
                    // location-related task you need to do.
                    if (ContextCompat.checkSelfPermission(mapFrag.getContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // A client may already exist from an earlier grant, so a second one is
                        // built only when none does.
                        if (mGoogleApiClient == null) {
                            buildGoogleApiClient();
                        }

                        // mGoogleMap is already set here, because checkLocationPermission is only
                        // called from onMapReady.
                        mGoogleMap.setMyLocationEnabled(true);
                        addmarkers();
                    }
                } else {
                    Toast.makeText(mapFrag.getContext(), "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Great-circle distance by the haversine formula, returned as a whole number of metres in a
     * double. Longitude comes before latitude in the parameters, and the tap handler passes them
     * in that order.
     */
    private double calculateDistance(double lng1, double lat1,
                                     double lng2, double lat2) {
        // Example: 0.01° of latitude at equal longitude gives c ≈ 0.00017453 rad, and 6367000 × c
        // ≈ 1111 m.
        double earthRadius = 6367000.0; //meters

        double dLat = Math.toRadians(lat2 - lat1);

        double dLng = Math.toRadians(lng2 - lng1);

        double sindLat = Math.sin(dLat / 2);

        double sindLng = Math.sin(dLng / 2);

        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        // Rounds to the nearest metre, so legs shorter than half a metre add nothing to the total.
        return Math.round(earthRadius * c);

    }
}
