/*
 * Shows categories fetched as JSON in a list with a native ad at every fourth position. onCreate
 * sets up the collapsing toolbar and, when a network is up, calls loadNews. Its response fills the
 * items list shared with CategoryAdapter, insertAdPlaceholders adds ad views at indexes 0, 4, 8
 * and so on, and sizeAds sizes them after layout. loadAd then loads the ads one at a time, each
 * result starting the next. The back key opens a rate-or-exit dialog.
 */
package com.quarora.wingchuntrainingmaster;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.quarora.wingchuntrainingmaster.adapter.CategoryAdapter;
import com.quarora.wingchuntrainingmaster.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    /**
     * Holds CategoryItem rows and NativeExpressAdView objects together; ads must stay at indexes
     * divisible by 4 to match the adapter's view types.
     */
    private List<Object> items;

    CoordinatorLayout mainContent;
    ProgressBar progressBar;
    CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;


    /**
     * Loads all of the native express ads in the items list.
     */
    private void loadAd(final int position) {
        // Ends the chain once the index passes the end: with ads at 0 and 4 in a five-item list,
        // the call for 8 stops here. Success and failure both step by 4, so only one request in
        // the chain runs at a time.
        if (position < items.size()) {
            Object item = items.get(position);
            if (!(item instanceof NativeExpressAdView)) {
                // Fails at once if the list no longer has an ad every 4 positions.
                throw new ClassCastException("Expected item at index " + position + " to be a Native"
                        + " Express ad.");
            }

            final NativeExpressAdView adView = (NativeExpressAdView) item;

            // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
            // to finish loading before loading the next ad in the items list.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The previous Native Express ad loaded successfully, call this method again to
                    // load the next ad in the items list.
                    loadAd(position + 4);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The previous Native Express ad failed to load. Call this method again to load
                    // the next ad in the items list.
                    Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to"
                            + " load the next Native Express ad in the items list.");
                    loadAd(position + 4);
                }
            });

            // Load the Native Express ad.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    private void loadNews() {
        // The spinner is hidden before the request is sent, so a slow or failed request leaves an
        // empty list showing.
        progressBar.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);

        // Volley delivers this listener on the main thread after onCreate has returned, so
        // adapter, which onCreate creates after calling loadNews, is already set when rows arrive.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, "http://www.newsfeed.example/Portal/App_1/api.php",
                (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject j = new JSONObject(response.toString());
                    // Expects a top-level array NewsApp of objects with cid, category_name and
                    // category_image; a missing key throws, ending the loop but keeping earlier
                    // rows.
                    JSONArray jarray = j.getJSONArray("NewsApp");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = (JSONObject) jarray.get(i);
                        int id = object.getInt("cid");
                        String title = object.getString("category_name");
                        String image = object.getString("category_image");
                        CategoryItem item = new CategoryItem(id, title, image);
                        items.add(item);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // Runs even after a parse error, placing ads around whatever rows were read; with
                // no rows, one ad goes in at index 0.
                insertAdPlaceholders();
                sizeAds();
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored: no rows, no ads, no message.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(this).add(jsObjRequest);
    }

    /**
     * Inserts {@link NativeExpressAdView}s in the items list.
     */
    private void insertAdPlaceholders() {
        // The bound uses the growing size, so each insert pushes later rows down. Trace with rows
        // A, B, C: inserting at 0 gives size 4, inserting at 4 gives size 5, then 8 is past the
        // end, leaving ads at 0 and 4 as the adapter expects.
        for (int i = 0; i <= items.size(); i += 4) {
            final NativeExpressAdView adView = new NativeExpressAdView(this);
            items.add(i, adView);
        }
    }

    /**
     * Sets the size and ad unit ID of each native express ad in the items list.
     */
    private void sizeAds() {
        // Posted to run after the RecyclerView's pending layout pass, so the card width read below
        // is a measured one rather than zero.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Set the ad size and ad unit ID for each Native Express ad in the items list.
                final float scale = getResources().getDisplayMetrics().density;
                // The final size ends 1 to 3 past the last ad index, so i never reaches it and
                // each index read holds an ad; with size 5, i takes 0 and 4.
                for (int i = 0; i <= items.size(); i += 4) {
                    final NativeExpressAdView adView = (NativeExpressAdView) items.get(i);
                    final CardView cardView = (CardView) findViewById(R.id.ad_card_view);
                    final int adWidth = cardView.getWidth() - cardView.getPaddingLeft()
                            - cardView.getPaddingRight();

                    // adWidth is in pixels and AdSize takes dp, hence the division by density: a
                    // 1080 px card with no padding at density 3.0 gives a 360 by 150 dp ad.
                    AdSize adSize = new AdSize((int) (adWidth / scale), 150);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(getString(R.string.native_category));
                }
                // Load the first Native Express ad in the items list.
                loadAd(0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back alone never leaves; only the Exit button calls finish().
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(R.layout.dialog_exit);
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Tries the market: link first; if no app handles it, the catch opens the same
                    // details page as an https link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNeutralButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialogBuilder.create().show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, getString(R.string.app_id));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
        }
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        appBar.setExpanded(true);
        // Shows the app name only while the bar is fully collapsed. verticalOffset runs from 0
        // when expanded down to minus the scroll range when collapsed, so with a range of 300, an
        // offset of -300 sums to 0 and sets the title.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // True while the app name is shown, so the title is cleared once when the bar starts
            // opening, not on each offset change.
            boolean expanded = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    expanded = true;
                } else if (expanded) {
                    collapsingToolbar.setTitle("");
                    expanded = false;
                }
            }
        });
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");

        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        items = new ArrayList<>();

        // When offline, only a toast appears; nothing retries, so the list stays empty.
        if (NetworkUtil.isConnected(MainActivity.this)) {
            loadNews();
        } else {
            Toast.makeText(getApplicationContext(), "Failed connect network", Toast.LENGTH_SHORT).show();
        }


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CategoryAdapter(this, items);
        recyclerView.setAdapter(adapter);

    }

}
