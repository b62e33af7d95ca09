/*
 * Binds a mixed list of news items and native ad views to a RecyclerView, with ads at every
 * position divisible by 5. onBindViewHolder either fills a news card or moves the position's ad
 * view into an ad container. A news card shows its description as HTML through toSpanned and loads
 * its thumbnail by file name from a fixed server folder. Tapping a news card stores its id in
 * AppState and starts DetailActivity with an Intent that carries no extras.
 */
package com.quarora.wingchuntrainingmaster.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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
import com.quarora.wingchuntrainingmaster.DetailActivity;
import com.quarora.wingchuntrainingmaster.R;
import com.quarora.wingchuntrainingmaster.model.NewsItem;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list itself, not a copy, so ad views must already sit at positions 0, 5, 10 and
     * so on.
     */
    private final List<Object> items;


    // A news item view type.
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    // The native express ad view type.
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;


    /**
     * Picks the HTML parser by API level: Android N and later take the legacy-mode flag, while
     * earlier versions only have the one-argument form, whose deprecation warning the annotation
     * silences.
     */
    @SuppressWarnings("deprecation")
    public static Spanned toSpanned(String text) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(text);
        }
        return result;
    }

    public NewsAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Spacing is 5 here, unlike 4 in CategoryAdapter; position 10 is an ad and 7 a news item,
        // and a list built with any other spacing makes the casts in onBindViewHolder fail.
        return (position % 5 == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
                holder = new NewsViewHolder(view);
                break;
            // Any type other than the news type gets the ad container layout.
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
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                final NewsItem newsItem = (NewsItem) items.get(position);
                newsViewHolder.titleView.setText(newsItem.getTitle());
                // The description may carry HTML markup; it is shown as styled text rather than
                // raw tags.
                newsViewHolder.descView.setText(toSpanned(newsItem.getDescription()));

                // The thumbnail is cached on disk in all forms, with the launcher icon as the
                // placeholder until it loads.
                Glide.with(context)
                        .load("http://www.newsfeed.example/Portal/App_1//upload/thumbs/" + newsItem.getImage())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_launcher))
                        .into(newsViewHolder.thumbnail);
                // Replaced on every bind; the item is read again at click time from the captured
                // position.
                newsViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsItem n = (NewsItem) items.get(position);
                        Intent intent = new Intent(context, DetailActivity.class);
                        // Overwrites the id left by any earlier tap, so only the last tapped item
                        // is kept.
                        AppState.newsId = n.getId();
                        Log.d("newslog", "adapter NEWS_ITEMID : " + n.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            default:
                AdViewHolder adHolder = (AdViewHolder) holder;
                // The list keeps one ad view per position, so scrolling back reuses that view
                // instead of making a new one.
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
                break;
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches its views once at creation; layout is the clickable row.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView titleView;
        private TextView descView;
        private LinearLayout layout;

        public NewsViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.ivThumbnails);
            titleView = (TextView) v.findViewById(R.id.tvTitle);
            layout = (LinearLayout) v.findViewById(R.id.llNewsList);
            descView = (TextView) v.findViewById(R.id.tvDesc);

        }
    }
}
