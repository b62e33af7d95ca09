package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's MobileAds: the ad service is not rebuilt, so nothing starts. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
