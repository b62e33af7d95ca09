package android.support.v4.app;

/** Empty stand-in for the support library's FragmentActivity, which the served Glide 4.0.0 names. */
public class FragmentActivity extends android.app.Activity {
}
