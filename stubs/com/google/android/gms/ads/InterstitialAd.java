// Stand-in for Google Play services ads (an ad service, which can't be reached here):
// loads as the banner stand-in does, so every load fails and it is never loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context, null);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
