package android.support.v4.app;

/** Empty stand-in for the support library's Fragment, which the served Glide 4.0.0 names. */
public class Fragment {
}
