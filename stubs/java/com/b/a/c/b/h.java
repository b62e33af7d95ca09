package com.b.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stand-in for Glide's DiskCacheStrategy (shrunk name h), naming the served Glide 3's. */
public class h {
    /** Caches everything. */
    public static final h a = new h(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy strategy;

    private h(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
