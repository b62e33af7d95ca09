/*
 * Loads the news of AppState.categoryId from the feed's api.php and lists them with ad views
 * between them. The adapter is built on the same, still empty, items list that the response
 * listener later fills. So the order inside onResponse matters: news first, then insertAds, which
 * spaces the ads by the final size, then notifyDataSetChanged to redraw.
 */
package com.quarora.wingchuntrainingmaster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.quarora.wingchuntrainingmaster.adapter.NewsAdapter;
import com.quarora.wingchuntrainingmaster.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the news of the category chosen on the main screen (AppState.categoryId), with a Native
 * Express ad at every fifth position.
 */
public class ListActivity extends AppCompatActivity {
    private NewsAdapter adapter;
    /**
     * Holds NewsItem and NativeExpressAdView entries mixed; the adapter keeps this same list, so
     * additions show only after notifyDataSetChanged.
     */
    private List<Object> items;

    /**
     * Inserts a sized and loading {@link NativeExpressAdView} at 0, 5, 10 and so on, the positions
     * that NewsAdapter binds as ads.
     */
    private void insertAds() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The bound is read again after each insert, and <= lets an ad follow the last item. With
        // 5 news, ads go in at 0 (size 6) and at 5 (size 7), then 10 > 7 stops, giving ad, four
        // news, ad, one news. No news still gives one ad.
        for (int i = 0; i <= items.size(); i += 5) {
            NativeExpressAdView adView = new NativeExpressAdView(this);
            // AdSize wants dp, so the pixel width is divided by density: 1080 px at density 3.0
            // gives 360 dp across the screen, and 150 dp high.
            adView.setAdSize(new AdSize((int) (metrics.widthPixels / metrics.density), 150));
            adView.setAdUnitId(getString(R.string.native_category));
            adView.loadAd(new AdRequest.Builder().build());
            items.add(i, adView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        setTitle(AppState.categoryName);

        items = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this, items);
        recyclerView.setAdapter(adapter);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, "http://www.newsfeed.example/Portal/App_1/api.php?cat_id=" + AppState.categoryId,
                (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jarray = response.getJSONArray("NewsApp");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        items.add(new NewsItem(object.getString("id"), object.getString("news_title"),
                                object.getString("news_description"), object.getString("news_image")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after a JSONException too, so news parsed before the bad entry still
                // show, with their ads.
                insertAds();
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            // Errors are ignored; the list then stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(this).add(jsObjRequest);
    }
}
