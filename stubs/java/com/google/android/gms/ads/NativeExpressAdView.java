package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google's NativeExpressAdView: the ad service is not rebuilt, so every load fails
 * with no fill, later on the main thread, and the view stays empty.
 */
public class NativeExpressAdView extends FrameLayout {
    /** The error code for no fill. */
    private static final int NO_FILL = 3;

    private AdListener listener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }
}
