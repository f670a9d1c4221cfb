/*
 * Fills the Categories screen. It reuses the shared one-list layout, retitles the home toolbar,
 * and asks the server for the categories with the stored user id so the reply carries each
 * category's check mark. The grid gets its adapter only once a reply with a good status arrives,
 * and stays empty until then.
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
import com.example.newsapp.Adapter.Adapter_CategoryViewAll;
import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.Model.Category_homepage_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.example.newsapp.api.Session_management;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All categories in a two-column grid, those the user prefers checked.
 */
public class Category_Fragment extends Fragment {

    RecyclerView categorylist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The same layout and recycler id serve all four menu screens here.
        View view = inflater.inflate(R.layout.fragment_trending_, container, false);
        // This needs the home activity's onCreate to have run first, since toolbar is a static
        // field that it sets.
        AppNewsHome1Activity.toolbar.setTitle("Categories");
        categorylist = view.findViewById(R.id.treding_recycler);
        categorylist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        Map<String, String> params = new HashMap<>();
        // This is the same request the home strip makes, so both show the same check marks; only
        // the adapter and the two-column grid differ.
        params.put("user_id", new Session_management(getContext()).getUserDetails().get("user_id"));
        CustomVolleyJsonRequest.fetchList(BaseURL.category, params,
                new TypeToken<List<Category_homepage_Model>>() {
                }.getType(), new Response.Listener<List<Category_homepage_Model>>() {
                    @Override
                    public void onResponse(List<Category_homepage_Model> categories) {
                        categorylist.setAdapter(new Adapter_CategoryViewAll(categories));
                    }
                });
        return view;
    }
}
