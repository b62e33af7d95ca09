package com.a.a;

/** Stand-in for Volley's Response (shrunk name n): its two listeners. */
public class n {
    /** The response listener. */
    public interface b<T> {
        void a(T response);
    }

    /** The error listener. */
    public interface a {
        void a(s error);
    }
}
