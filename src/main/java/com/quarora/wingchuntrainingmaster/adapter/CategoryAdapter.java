/*
 * Binds the mixed items list to a RecyclerView, treating every position divisible by 4 as a native
 * ad and every other one as a CategoryItem. Layouts are chosen by view type in onCreateViewHolder.
 * onBindViewHolder either fills a category card, loading its image by file name from a fixed
 * server folder, or moves the position's ad view into the ad container. Tapping a category stores
 * its id and name in AppState and then starts ListActivity.
 */
package com.quarora.wingchuntrainingmaster.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.NativeExpressAdView;
import com.quarora.wingchuntrainingmaster.AppState;
import com.quarora.wingchuntrainingmaster.ListActivity;
import com.quarora.wingchuntrainingmaster.R;
import com.quarora.wingchuntrainingmaster.model.CategoryItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list itself, not a copy, so rows the caller adds appear after it notifies this
     * adapter.
     */
    private final List<Object> items;

    // A category item view type.
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    // The Native Express ad view type.
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;


    public CategoryAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type depends only on position, so the list must hold ad views exactly at 0, 4, 8 and so
        // on; position 5 is a category and 8 an ad. Any other layout makes the casts in
        // onBindViewHolder fail.
        return (position % 4 == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_category, parent, false);
                holder = new CategoryViewHolder(cardView);
                break;
            // Any type other than the category type gets the ad container layout.
            default:
                View nativeExpressLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_container, parent, false);
                holder = new AdViewHolder(nativeExpressLayoutView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                final CategoryItem item = (CategoryItem) items.get(position);
                categoryViewHolder.nameView.setText(item.getName());
                // The description is built from the category name, not read from the data.
                categoryViewHolder.descView.setText("Welcome to " + context.getString(R.string.app_name)
                        + " with category " + item.getName()
                        + ". Select this to view.");

                // The image is fetched by appending the item's file name to a fixed upload path
                // and cached on disk in all forms, with the launcher icon shown until it arrives.
                Glide.with(context).load("http://www.newsfeed.example/Portal/App_1/upload/category/" + item.getImage())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_launcher))
                        .into(categoryViewHolder.thumbnail);
                // A new listener is set on every bind, replacing the one from the holder's
                // previous position; it reads the item again at click time from the position
                // captured here.
                categoryViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id;
                        CategoryItem i = (CategoryItem) items.get(position);
                        id = i.getId();
                        // AppState is set before the activity starts, since the Intent carries no
                        // extras.
                        AppState.categoryId = i.getId();
                        Log.e("cat_id", "" + id);
                        AppState.categoryName = i.getName();
                        Intent intentData = new Intent(context, ListActivity.class);
                        context.startActivity(intentData);
                    }
                });
                break;
            default:
                AdViewHolder adHolder = (AdViewHolder) holder;
                // The list keeps the same ad view object across binds, so that one view is moved
                // between holders rather than recreated.
                NativeExpressAdView adView = (NativeExpressAdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) adHolder.itemView;
                // The NativeExpressAdViewHolder recycled by the RecyclerView may be a different
                // instance than the one used previously for this position. Clear the
                // NativeExpressAdViewHolder of any subviews in case it has a different
                // AdView associated with it, and make sure the AdView for this position doesn't
                // already have a parent of a different recycled NativeExpressAdViewHolder.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);

                }

                // Add the Native Express ad to the native express ad view.
                adCardView.addView(adView);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Looks up its views once at creation so binding only sets their content; layout is the
     * clickable area.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView nameView;
        private TextView descView;
        private LinearLayout layout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivThumbnails);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            layout = (LinearLayout) itemView.findViewById(R.id.llCategory);
            descView = (TextView) itemView.findViewById(R.id.tvDesc);
        }
    }
}
