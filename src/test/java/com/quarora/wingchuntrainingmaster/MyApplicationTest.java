/*
 * Checks MyApplication's ad state on the Robolectric application instance: the ad flag starts on
 * and can be turned off, and loadInterstitial puts a new InterstitialAd in place of one that is
 * not loaded.
 */
package com.quarora.wingchuntrainingmaster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void adsShowUntilTurnedOff() {
        assertTrue(app.isAdShow());
        app.setAdShow(false);
        assertFalse(app.isAdShow());
    }

    @Test
    public void theInterstitialIsNeverNullAndOneNotLoadedIsReplaced() {
        InterstitialAd first = app.getInterstitialAd();
        assertNotNull(first);
        app.loadInterstitial();
        // The InterstitialAd stub never reports loaded, so here the interstitial is always
        // replaced.
        assertNotSame(first, app.getInterstitialAd());
    }
}
