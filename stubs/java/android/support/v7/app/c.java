package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity (shrunk name c), on the framework's own
 * action bar.
 */
public class c extends Activity {
    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public a f() {
        return getActionBar() == null ? null : new a(getActionBar());
    }
}
