package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's MobileAds (shrunk name i): the ad service is not rebuilt, so nothing starts. */
public class i {
    /** Initialises the ad service for an app id. */
    public static void a(Context context, String appId) {
    }
}
