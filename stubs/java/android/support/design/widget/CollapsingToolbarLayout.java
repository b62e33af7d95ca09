package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

/** Stand-in for the design library's CollapsingToolbarLayout: shows its title on the toolbar it holds. */
public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        ((Toolbar) getChildAt(0)).setTitle(title);
    }
}
