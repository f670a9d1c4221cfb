/*
 * Builds the Recently screen from one request for recent news, which carries no user id. A
 * vertical list is filled by Adapter_RecentlyAll when a good reply comes. The screen uses the same
 * address as the home screen's recent list, but this adapter shows each date as received, while
 * the home list's adapter reformats it.
 */
package com.example.newsapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.example.newsapp.Adapter.Adapter_RecentlyAll;
import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.Model.Recent_News_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * The most recent news, at most eight of them.
 */
public class Recently_Fragment extends Fragment {

    RecyclerView recentlylist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending_, container, false);
        AppNewsHome1Activity.toolbar.setTitle("Recently");
        recentlylist = view.findViewById(R.id.treding_recycler);
        recentlylist.setLayoutManager(new LinearLayoutManager(getContext()));
        // This posts to the same recentnews address as the home screen, but with an empty map
        // instead of the user id.
        CustomVolleyJsonRequest.fetchList(BaseURL.recentnews, new HashMap<String, String>(),
                new TypeToken<List<Recent_News_Model>>() {
                }.getType(), new Response.Listener<List<Recent_News_Model>>() {
                    @Override
                    public void onResponse(List<Recent_News_Model> news) {
                        recentlylist.setAdapter(new Adapter_RecentlyAll(news));
                    }
                });
        return view;
    }
}
