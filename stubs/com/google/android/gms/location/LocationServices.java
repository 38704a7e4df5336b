// Stand-in for Google Play services (its client library needs the Google Play services app).
package com.google.android.gms.location;

public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
