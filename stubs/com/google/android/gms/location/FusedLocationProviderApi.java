// Stand-in for Google Play services (its client library needs the Google Play services app):
// hands the work on to the platform's LocationManager of the client's context.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        android.location.LocationListener forward = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        removeLocationUpdates(client, listener);
        registered.put(listener, forward);
        // The request is ignored: updates come from GPS_PROVIDER with no minimum time or distance,
        // unlike the fused provider, which follows the request's interval and priority.
        manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, forward, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forward = registered.remove(listener);
        if (forward != null) manager(client).removeUpdates(forward);
    }
}
