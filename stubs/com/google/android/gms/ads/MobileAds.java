// Stand-in for Google Play services ads (an ad service, which can't be reached here):
// there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
