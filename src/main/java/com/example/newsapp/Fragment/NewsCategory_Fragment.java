/*
 * Loads the News screen. It posts the user id together with the current picks as JSON text and
 * shows the returned news in a two-column grid. The picks are read once, when the view is made, so
 * a change in the picker only shows after News is opened again. When the reply's status lacks "1",
 * as for a pick with no news, the grid gets no adapter.
 */
package com.example.newsapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.example.newsapp.Adapter.Adapter_NewsCategory;
import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.Model.NewsCategory_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.example.newsapp.api.Session_management;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News of the categories picked in the category picker, in a two-column grid.
 */
public class NewsCategory_Fragment extends Fragment {

    RecyclerView newslist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending_, container, false);
        AppNewsHome1Activity.toolbar.setTitle("News");
        newslist = view.findViewById(R.id.treding_recycler);
        newslist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", new Session_management(getContext()).getUserDetails().get("user_id"));
        // The whole array goes as one form field. After picking Sports and then Food it reads
        // [{"cat_id":"1"},{"cat_id":"8"}]; with nothing picked it is [].
        params.put("cat_id", BaseURL.cat_id_json_array.toString());
        CustomVolleyJsonRequest.fetchList(BaseURL.categorynews, params,
                new TypeToken<List<NewsCategory_Model>>() {
                }.getType(), new Response.Listener<List<NewsCategory_Model>>() {
                    @Override
                    public void onResponse(List<NewsCategory_Model> news) {
                        newslist.setAdapter(new Adapter_NewsCategory(news));
                    }
                });
        return view;
    }
}
