/*
 * Shows the category picker from a list that needs no request, so the grid is filled as soon as
 * the view is made. Clicking a cell changes BaseURL.cat_id_json_array, which the News screen
 * reads, so picking has to happen before News is opened.
 */
package com.example.newsapp.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.newsapp.Adapter.AppNewsCategoryGrid2Adapter;
import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.Model.NewsCategoryRepository;
import com.example.newsapp.R;

/**
 * The category picker: a tap on a category picks it for the News screen, a second tap unpicks it.
 */
public class ChooseCategory_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending_, container, false);
        AppNewsHome1Activity.toolbar.setTitle("Choose Categories");
        RecyclerView categorylist = view.findViewById(R.id.treding_recycler);
        categorylist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Unlike the other screens, there is no server round trip: the categories come straight
        // from NewsCategoryRepository.
        categorylist.setAdapter(new AppNewsCategoryGrid2Adapter(NewsCategoryRepository.getNewsCategoryList()));
        return view;
    }
}
