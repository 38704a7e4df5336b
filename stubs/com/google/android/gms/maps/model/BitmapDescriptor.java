// Stand-in for Google Play services (its client library needs the Google Play services app):
// a type only, since the stand-in's map draws nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
