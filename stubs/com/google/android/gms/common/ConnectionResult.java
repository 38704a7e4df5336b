// Stand-in for Google Play services (its client library needs the Google Play services app): a type only.
package com.google.android.gms.common;

public class ConnectionResult {
}
