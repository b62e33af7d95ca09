package android.support.v7.app;

import android.app.ActionBar;

/** Stand-in for the support library's ActionBar (shrunk name a), handing on to the framework's. */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the title. */
    public void a(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
