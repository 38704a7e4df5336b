// Stand-in for Google Play services ads (an ad service, which can't be reached here).
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code that a load reports when no ad comes back. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
