package com.a.a;

import com.android.volley.VolleyError;

/** Stand-in for Volley's VolleyError (shrunk name s): the served Volley's error. */
public class s extends VolleyError {
    public s(VolleyError cause) {
        super(cause);
    }
}
