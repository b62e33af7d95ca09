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

    private a_2 listener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(d_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(NO_FILL);
                }
            }
        });
    }
}
