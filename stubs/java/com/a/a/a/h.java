package com.a.a.a;

import com.a.a.n;
import com.a.a.s;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Stand-in for Volley's JsonObjectRequest (shrunk name h), handing on to the served Volley's. */
public class h extends JsonObjectRequest {
    public h(int method, String url, JSONObject body, final n.b<JSONObject> listener, final n.a errorListener) {
        super(method, url, body, response -> listener.a(response), error -> errorListener.a(new s(error)));
    }
}
