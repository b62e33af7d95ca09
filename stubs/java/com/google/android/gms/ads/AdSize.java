package com.google.android.gms.ads;

/** Stand-in for Google's AdSize: a width and height in dp. */
public class AdSize {
    /**
     * Both dimensions ignored.
     */
    public AdSize(int width, int height) {
    }
}
