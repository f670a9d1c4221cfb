/*
 * Shows one news item from the intent that opened it. Headline, date and description go straight
 * into text views, an optional video starts playing at once, and the image pager fills later, when
 * the server's image list for the item arrives. Every creation reads the extras and fetches the
 * images again.
 */
package com.example.newsapp;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.Response;
import com.example.newsapp.Adapter.Adapter_DetailViewPager;
import com.example.newsapp.Model.DetailViewPager_Model;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One news item: headline, date and description from the extras, its video when it has one, and
 * a pager of its images.
 */
public class AppNewsDetail1Activity extends Activity {

    ViewPager detailViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_news_detail_1_activity);
        ((TextView) findViewById(R.id.headTextView)).setText(getIntent().getStringExtra("nws_head"));
        ((TextView) findViewById(R.id.dateTextView)).setText(getIntent().getStringExtra("nws_date"));
        ((TextView) findViewById(R.id.dscTextView)).setText(getIntent().getStringExtra("nws_dsc"));

        String nws_video = getIntent().getStringExtra("nws_video");
        // Only a non-null, non-empty file name shows and starts the video; otherwise the view
        // keeps its layout visibility, which the tests expect to be GONE.
        if (nws_video != null && !nws_video.isEmpty()) {
            VideoView videoView = findViewById(R.id.videoView);
            videoView.setVisibility(View.VISIBLE);
            // The file name is appended to the image folder address, so "video1.mp4" plays from
            // images/video1.mp4 on the server.
            videoView.setVideoURI(Uri.parse(BaseURL.IMG_CATEGORY_URL + nws_video));
            videoView.start();
        }

        detailViewPager = findViewById(R.id.detailViewPager);
        Map<String, String> params = new HashMap<>();
        params.put("nws_id", getIntent().getStringExtra("nws_id"));
        // The images are looked up by the item's nws_id extra. A reply whose status lacks "1"
        // never sets an adapter, so the pager stays empty.
        CustomVolleyJsonRequest.fetchList(BaseURL.newsimages, params,
                new TypeToken<List<DetailViewPager_Model>>() {
                }.getType(), new Response.Listener<List<DetailViewPager_Model>>() {
                    @Override
                    public void onResponse(List<DetailViewPager_Model> images) {
                        detailViewPager.setAdapter(new Adapter_DetailViewPager(AppNewsDetail1Activity.this, images));
                    }
                });
    }
}
