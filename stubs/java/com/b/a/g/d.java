package com.b.a.g;

import com.b.a.c.b.h;

/** Stand-in for Glide's RequestOptions (shrunk name d): a disk cache strategy and a placeholder. */
public class d {
    public final h strategy;
    public int placeholder;

    private d(h strategy) {
        this.strategy = strategy;
    }

    /** Options with a disk cache strategy. */
    public static d a(h strategy) {
        return new d(strategy);
    }

    /** Sets the placeholder drawable. */
    public d a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }
}
