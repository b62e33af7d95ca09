/*
 * Keeps an ads-on flag in shared preferences and one app-wide interstitial ad that is created and
 * requested on demand.
 */
package com.quarora.wingchuntrainingmaster;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {

    /**
     * Writes synchronously with commit, so the value is on disk when the call returns.
     */
    public void setAdShow(boolean adShow) {
        SharedPreferences pref = getSharedPreferences("adShow", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("adShow", adShow);
        editor.commit();
    }

    public boolean isAdShow() {
        SharedPreferences pref = getSharedPreferences("adShow", MODE_PRIVATE);
        // Defaults to true when the flag was never written.
        return pref.getBoolean("adShow", true);
    }

    private InterstitialAd interstitialAd;

    public synchronized void loadInterstitial() {
        // Builds and requests a new interstitial when none exists or the current one fails the
        // isLoaded() check.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }


    /**
     * May return an ad whose request is still loading, since a new one is only created when none
     * exists.
     */
    synchronized InterstitialAd getInterstitialAd() {
        if (interstitialAd == null) {
            loadInterstitial();
        }
        return interstitialAd;
    }

}
