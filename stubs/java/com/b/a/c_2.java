package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.g.d;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide (shrunk name c_2) and the request it builds: with, load, apply and into, handing
 * on to the served Glide 3.
 */
public class c_2 {
    private final RequestManager manager;
    private String url;
    private d options;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide for a context. */
    public static c_2 b(Context context) {
        return new c_2(Glide.with(context));
    }

    /** Loads an image from a URL. */
    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    /** Applies request options. */
    public c_2 a(d options) {
        this.options = options;
        return this;
    }

    /** Shows the image in a view. */
    public void a(ImageView view) {
        manager.load(url).diskCacheStrategy(options.strategy.strategy).placeholder(options.placeholder).into(view);
    }
}
