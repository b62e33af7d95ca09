package com.google.android.gms.ads;

/** Stand-in for Google's AdListener (shrunk name a_2). */
public abstract class a_2 {
    /** An ad loaded. */
    public void a() {
    }

    /** An ad failed to load, with an error code. */
    public void a(int errorCode) {
    }
}
