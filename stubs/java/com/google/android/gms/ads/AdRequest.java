package com.google.android.gms.ads;

/** Stand-in for Google's AdRequest and its builder. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
