package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's AppBarLayout: expanding or collapsing it tells its offset
 * listeners the new offset, 0 expanded and minus the scroll range collapsed.
 */
public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public int getTotalScrollRange() {
        // This is the whole height; the real one counts only scrolling children.
        return getHeight();
    }

    public void setExpanded(boolean expanded) {
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, expanded ? 0 : -getTotalScrollRange());
        }
    }
}
