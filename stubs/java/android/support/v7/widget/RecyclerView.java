package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the support library's RecyclerView: a vertical layout that, like the real one, binds
 * every item of its adapter (shrunk name a, holder w) on the next pass after a change.
 */
public class RecyclerView extends LinearLayout {
    private a<w> adapter;

    private final Runnable bind = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
            for (int position = 0; position < adapter.a(); position++) {
                w holder = adapter.a(RecyclerView.this, adapter.a(position));
                adapter.a(holder, position);
                addView(holder.a);
            }
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(a<w> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        adapter.c();
    }

    public abstract static class a<VH extends w> {
        private RecyclerView view;

        /** The item count. */
        public abstract int a();

        /** The view type of the item at a position. */
        public int a(int position) {
            return 0;
        }

        /** Makes a holder for a view type. */
        public abstract VH a(android.view.ViewGroup parent, int viewType);

        /** Binds the item at a position to a holder. */
        public abstract void a(VH holder, int position);

        /** The data changed: binds again on the next pass. */
        public final void c() {
            if (view != null) {
                view.removeCallbacks(view.bind);
                view.post(view.bind);
            }
        }
    }

    public abstract static class w {
        /** The item view. */
        public final android.view.View a;

        public w(android.view.View itemView) {
            a = itemView;
        }
    }
}
