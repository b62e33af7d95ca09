package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Stand-in for Volley's Volley class (shrunk name k): a new request queue of the served Volley. */
public class k {
    private final RequestQueue queue;

    private k(RequestQueue queue) {
        this.queue = queue;
    }

    /** A new, started request queue. */
    public static k a(Context context) {
        return new k(Volley.newRequestQueue(context));
    }

    /** Adds a request to the queue. */
    public void a(h request) {
        queue.add(request);
    }
}
