package com.google.android.gms.ads;

/** Stand-in for Google's AdSize (shrunk name d_2): a width and height in dp. */
public class d_2 {
    public d_2(int width, int height) {
    }
}
