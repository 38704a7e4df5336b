// Stand-in for Google Play services (its client library needs the Google Play services app):
// the fixes come from the platform's GPS provider whatever the priority.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
