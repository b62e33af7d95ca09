package com.quarora.wingchuntrainingmaster;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

/**
 * Holds an ad preference and a single interstitial shared across the app.
 */
public class MyApplication extends Application {

    public void setAdShow(boolean adShow) {
        SharedPreferences pref;
        pref = getSharedPreferences("adShow", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("adShow", adShow);
        editor.commit();
    }

    public boolean isAdShow() {
        SharedPreferences pref;
        pref = getSharedPreferences("adShow", 0);
        // Defaults to true when the flag has never been saved.
        return pref.getBoolean("adShow", true);
    }

    private h interstitialAd;

    public synchronized void loadInterstitial() {
        // Builds and requests a new interstitial when none exists or the current one fails the a()
        // check.
        if (interstitialAd == null || !interstitialAd.a()) {
            interstitialAd = new h(this);
            interstitialAd.a(getString(R.string.interstitial));
            c_2 adRequest = new c_2.a().a();
            interstitialAd.a(adRequest);
        }
    }


    /**
     * Creates and starts loading one on first use, so the result is never null.
     */
    synchronized h getInterstitialAd() {
        if (interstitialAd == null) {
            loadInterstitial();
        }
        return interstitialAd;
    }

}
