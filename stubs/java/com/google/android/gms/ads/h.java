package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's InterstitialAd (shrunk name h): the ad service is not rebuilt, so none loads. */
public class h {
    public h(Context context) {
    }

    /** Whether an ad has loaded: never. */
    public boolean a() {
        return false;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
    }
}
