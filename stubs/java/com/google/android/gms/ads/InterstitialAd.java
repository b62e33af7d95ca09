package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's InterstitialAd: the ad service is not rebuilt, so none loads. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Never loaded. */
    public boolean isLoaded() {
        return false;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
