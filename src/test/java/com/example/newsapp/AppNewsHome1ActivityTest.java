/*
 * Launches the home screen, then checks the menu round trip and the three home sections against
 * the server's data. The menu is driven through the toolbar's own menu, so the click listener and
 * showScreen run as they would for a user's tap.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.View;

import com.example.newsapp.Fragment.Trending_Fragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppNewsHome1ActivityTest extends ServerTest {

    @Test
    public void launchesWithToolbarAndTrendingMenuShowsTrending() {
        AppNewsHome1Activity home = launchHome();
        // "News" is the app name the toolbar gets in onCreate.
        assertEquals("News", AppNewsHome1Activity.toolbar.getTitle());

        assertTrue(AppNewsHome1Activity.toolbar.getMenu().performIdentifierAction(R.id.menu_trending, 0));
        // Fragment commits are asynchronous, so they are run here before the container is
        // inspected.
        home.getSupportFragmentManager().executePendingTransactions();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Trending_Fragment);
        // The title now comes from the trending screen, and the home sections are hidden behind
        // it.
        assertEquals("Trending News", AppNewsHome1Activity.toolbar.getTitle());
        assertEquals(View.GONE, home.findViewById(R.id.homeSections).getVisibility());

        assertTrue(AppNewsHome1Activity.toolbar.getMenu().performIdentifierAction(R.id.menu_home, 0));
        home.getSupportFragmentManager().executePendingTransactions();
        // Home leaves the container empty and brings back both the sections and the app name.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.VISIBLE, home.findViewById(R.id.homeSections).getVisibility());
        assertEquals("News", AppNewsHome1Activity.toolbar.getTitle());
    }

    @Test
    public void homeSectionsShowTheCategoriesEditorPicksAndRecentNews() throws Exception {
        AppNewsHome1Activity home = launchHome();
        RecyclerView strip = home.findViewById(R.id.categoryRecycler);
        // The categories appear in server order. The marks on the first and fourth come from the
        // stored user's preferences.
        assertEquals(Arrays.asList("Sports", "Travel", "Style", "TV & Movies", "Politics", "Music", "Health & Fitness", "Food"),
                texts(strip, R.id.itemNameTextView));
        assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.checkImageView).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(1).findViewById(R.id.checkImageView).getVisibility());
        assertEquals(View.VISIBLE, strip.getChildAt(3).findViewById(R.id.checkImageView).getVisibility());

        RecyclerView recent = home.findViewById(R.id.recentRecycler);
        assertEquals("Night trains return across Europe", texts(recent, R.id.newsTitleTextView).get(0));
        assertEquals("Travel", ((TextView) recent.getChildAt(0).findViewById(R.id.categoryTextView)).getText().toString());
        // The home recent list shows the date reformatted, unlike the Recently screen.
        assertEquals("07 Mar,19", ((TextView) recent.getChildAt(0).findViewById(R.id.dateTextView)).getText().toString());

        final ViewPager picks = home.findViewById(R.id.editorPickedPager);
        // The picks pager is filled by an asynchronous reply, so the test waits before counting
        // its four pages.
        waitUntil(() -> picks.getAdapter() != null);
        assertEquals(4, picks.getAdapter().getCount());
        // A page is built into a throwaway parent so its views can be reached without scrolling
        // the pager.
        View page = (View) picks.getAdapter().instantiateItem(new FrameLayout(home), 2);
        assertEquals("TV & Movies", ((TextView) page.findViewById(R.id.newsTitleTextView)).getText().toString());
        // Tapping the page image starts the detail screen with that news item's id and date as
        // extras.
        page.findViewById(R.id.imageView132).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppNewsDetail1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("nws_id"));
        assertEquals("2019-03-01", intent.getStringExtra("nws_date"));
    }
}
