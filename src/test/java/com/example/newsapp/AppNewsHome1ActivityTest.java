package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.newsapp.Fragment.Trending_Fragment;

import org.junit.Test;

public class AppNewsHome1ActivityTest extends ServerTest {

    @Test
    public void launchesWithToolbarAndTrendingMenuShowsTrending() {
        AppNewsHome1Activity home = launchHome();
        assertEquals("News", AppNewsHome1Activity.toolbar.getTitle());

        assertTrue(AppNewsHome1Activity.toolbar.getMenu().performIdentifierAction(R.id.menu_trending, 0));
        home.getSupportFragmentManager().executePendingTransactions();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Trending_Fragment);
        assertEquals("Trending News", AppNewsHome1Activity.toolbar.getTitle());
        assertEquals(View.GONE, home.findViewById(R.id.homeSections).getVisibility());
    }
}
