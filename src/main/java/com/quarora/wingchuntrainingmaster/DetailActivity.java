/*
 * Fetches one news item from the feed's api.php by AppState.newsId and fills the title,
 * description and image views when the answer arrives. The views are looked up before the request
 * is queued, so the anonymous listener can capture them as final locals. Volley runs the request
 * off the main thread and calls onResponse back on it, where the views may be changed.
 */
package com.quarora.wingchuntrainingmaster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quarora.wingchuntrainingmaster.adapter.NewsAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the news item chosen in the list (AppState.newsId): its title, image and HTML description.
 */
public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);
        final TextView titleView = (TextView) findViewById(R.id.tvTitle);
        final ImageView imageView = (ImageView) findViewById(R.id.ivImage);
        final TextView descView = (TextView) findViewById(R.id.tvDesc);

        // With newsId 12 the URL ends in ?news_id=12; the null body makes this a plain GET.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, "http://www.newsfeed.example/Portal/App_1/api.php?news_id=" + AppState.newsId,
                (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the first entry of NewsApp is shown. An empty array or a missing field
                    // throws JSONException, which is only printed, so views set before the failing
                    // line keep their text and the rest stay blank.
                    JSONObject object = response.getJSONArray("NewsApp").getJSONObject(0);
                    titleView.setText(object.getString("news_title"));
                    descView.setText(NewsAdapter.toSpanned(object.getString("news_description")));
                    // The answer holds only the file name, which is appended to the upload folder
                    // URL; the launcher icon shows until Glide has the image.
                    Glide.with(DetailActivity.this).load("http://www.newsfeed.example/Portal/App_1/upload/" + object.getString("news_image"))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_launcher))
                            .into(imageView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored; the screen then stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(this).add(jsObjRequest);
    }
}
