/*
 * Builds the launcher screen and switches between it and the menu screens. onCreate sets up the
 * toolbar and the three home lists, then posts three requests carrying the stored user id; each
 * request fills its list when a good reply arrives. Menu clicks go through showScreen, which
 * either hides the home sections and swaps a fresh fragment into the container, or, for Home,
 * removes the fragment and restores the title and sections. The toolbar is kept in a static field
 * so the fragments can retitle it, which means this onCreate must run before any fragment here.
 */
package com.example.newsapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import com.android.volley.Response;
import com.example.newsapp.Adapter.Adapter_Category_homepage;
import com.example.newsapp.Adapter.Adapter_EditorPicked;
import com.example.newsapp.Adapter.Adapter_RecentNews;
import com.example.newsapp.Fragment.Category_Fragment;
import com.example.newsapp.Fragment.ChooseCategory_Fragment;
import com.example.newsapp.Fragment.NewsCategory_Fragment;
import com.example.newsapp.Fragment.Recently_Fragment;
import com.example.newsapp.Fragment.Trending_Fragment;
import com.example.newsapp.Model.Category_homepage_Model;
import com.example.newsapp.Model.EditorPicked_Model;
import com.example.newsapp.Model.Recent_News_Model;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.example.newsapp.api.Session_management;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launcher: the toolbar, the home sections (category strip, editor picks, recent news) and a
 * container where each toolbar menu choice shows its screen in place of the sections.
 */
public class AppNewsHome1Activity extends FragmentActivity {

    /**
     * Reassigned on every onCreate. The fragments read it in their onCreateView to set their own
     * titles, so it must be set before any of them is shown.
     */
    public static Toolbar toolbar;
    View homeSections;
    RecyclerView categoryRecycler, recentRecycler;
    ViewPager editorPickedPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_news_home_1_activity);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.home_menu);
        // Returning showScreen's result lets menu ids it does not know count as unhandled.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return showScreen(item.getItemId());
            }
        });
        homeSections = findViewById(R.id.homeSections);
        categoryRecycler = findViewById(R.id.categoryRecycler);
        // The category strip scrolls sideways; the recent list uses the default vertical layout.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recentRecycler = findViewById(R.id.recentRecycler);
        recentRecycler.setLayoutManager(new LinearLayoutManager(this));
        editorPickedPager = findViewById(R.id.editorPickedPager);

        // One params map serves all three requests and is not changed after they are queued. If no
        // user id is stored, the value put here is null.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", new Session_management(this).getUserDetails().get("user_id"));
        CustomVolleyJsonRequest.fetchList(BaseURL.category, params,
                new TypeToken<List<Category_homepage_Model>>() {
                }.getType(), new Response.Listener<List<Category_homepage_Model>>() {
                    @Override
                    public void onResponse(List<Category_homepage_Model> categories) {
                        categoryRecycler.setAdapter(new Adapter_Category_homepage(categories));
                    }
                });
        // The three replies can arrive in any order; each one only touches its own view.
        CustomVolleyJsonRequest.fetchList(BaseURL.editorpicked, params,
                new TypeToken<List<EditorPicked_Model>>() {
                }.getType(), new Response.Listener<List<EditorPicked_Model>>() {
                    @Override
                    public void onResponse(List<EditorPicked_Model> picks) {
                        editorPickedPager.setAdapter(new Adapter_EditorPicked(AppNewsHome1Activity.this, picks));
                    }
                });
        CustomVolleyJsonRequest.fetchList(BaseURL.recentnews, params,
                new TypeToken<List<Recent_News_Model>>() {
                }.getType(), new Response.Listener<List<Recent_News_Model>>() {
                    @Override
                    public void onResponse(List<Recent_News_Model> news) {
                        recentRecycler.setAdapter(new Adapter_RecentNews(news));
                    }
                });
    }

    /**
     * Puts a new instance of the chosen screen in the container, without a back stack; Home takes
     * it away and shows the home sections again.
     */
    boolean showScreen(int itemId) {
        Fragment fragment;
        if (itemId == R.id.menu_trending) {
            fragment = new Trending_Fragment();
        } else if (itemId == R.id.menu_categories) {
            fragment = new Category_Fragment();
        } else if (itemId == R.id.menu_recently) {
            fragment = new Recently_Fragment();
        } else if (itemId == R.id.menu_choose) {
            fragment = new ChooseCategory_Fragment();
        } else if (itemId == R.id.menu_news) {
            fragment = new NewsCategory_Fragment();
        } else if (itemId == R.id.menu_home) {
            // Home needs no new fragment: it removes whatever the container holds, which may be
            // nothing on a first Home click.
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commit();
            }
            // The screens set their own titles, so Home has to put the app name back.
            toolbar.setTitle(R.string.app_name);
            homeSections.setVisibility(View.VISIBLE);
            return true;
        } else {
            // false tells the toolbar the item was not handled here.
            return false;
        }
        // The sections are hidden before the swap so they do not show under the new screen.
        homeSections.setVisibility(View.GONE);
        // commit is applied later on the main thread, not at once, which is why the tests call
        // executePendingTransactions before checking the container. Each choice builds a new
        // fragment, so that screen's data is fetched again.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }
}
