package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the support library's RecyclerView: a vertical layout that, like the real one, binds
 * every item of its adapter on the next pass after a change.
 */
public class RecyclerView extends LinearLayout {
    private Adapter<ViewHolder> adapter;

    private final Runnable bind = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
            // Binds every item with a new holder on each pass; the library's RecyclerView binds
            // only visible items and reuses holders.
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(RecyclerView.this, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Ignores the manager, which the library's RecyclerView needs in order to lay out any item.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter<ViewHolder> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        adapter.notifyDataSetChanged();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** The data changed: binds again on the next pass. */
        public final void notifyDataSetChanged() {
            if (view != null) {
                view.removeCallbacks(view.bind);
                view.post(view.bind);
            }
        }
    }

    public abstract static class ViewHolder {
        public final android.view.View itemView;

        public ViewHolder(android.view.View itemView) {
            this.itemView = itemView;
        }
    }
}
