/*
 * Exercises each menu screen except trending, starting from a freshly launched home screen. The
 * pick helper goes through the real picker, so later assertions see the same
 * BaseURL.cat_id_json_array that the News screen reads. launch runs before each test, so the
 * toolbar and container exist before any screen is opened.
 */
package com.example.newsapp.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.R;
import com.example.newsapp.ServerTest;
import com.example.newsapp.api.BaseURL;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuScreensTest extends ServerTest {

    AppNewsHome1Activity home;

    @Before
    public void launch() {
        home = launchHome();
    }

    /** Picks the named categories in the picker and returns the picker's list. */
    RecyclerView pick(String... names) throws Exception {
        // Each name must be among the laid-out cells, because the child index is looked up in the
        // list of shown names.
        RecyclerView picker = openScreen(home, R.id.menu_choose);
        List<String> shown = texts(picker, R.id.itemNameTextView);
        for (String name : names) {
            picker.getChildAt(shown.indexOf(name)).performClick();
        }
        return picker;
    }

    @Test
    public void categoriesScreenChecksThePreferredCategories() throws Exception {
        RecyclerView grid = openScreen(home, R.id.menu_categories);
        assertEquals("Categories", AppNewsHome1Activity.toolbar.getTitle());
        // This is the same list and the same marks as the home strip, since both screens post the
        // same request.
        assertEquals(Arrays.asList("Sports", "Travel", "Style", "TV & Movies", "Politics", "Music", "Health & Fitness", "Food"),
                texts(grid, R.id.itemNameTextView));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.checkImageView).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.checkImageView).getVisibility());
    }

    @Test
    public void pickerPicksAndUnpicksAndKeepsPicksWhenCellsAreBoundAgain() throws Exception {
        RecyclerView picker = pick("Sports", "Food");
        List<String> shown = texts(picker, R.id.itemNameTextView);
        View sports = picker.getChildAt(shown.indexOf("Sports"));
        assertEquals(View.VISIBLE, sports.findViewById(R.id.checkImageView).getVisibility());
        // Sports and Food have ids "1" and "8", and they are stored in click order.
        assertEquals("[{\"cat_id\":\"1\"},{\"cat_id\":\"8\"}]", BaseURL.cat_id_json_array.toString());

        // A second click on the same cell unpicks it at once, both in the view and in the array.
        sports.performClick();
        assertEquals(View.GONE, sports.findViewById(R.id.checkImageView).getVisibility());
        assertEquals("[{\"cat_id\":\"8\"}]", BaseURL.cat_id_json_array.toString());

        // Rebinding every cell must neither reorder the cells nor change the picks.
        picker.getAdapter().notifyDataSetChanged();
        settle();
        assertEquals(shown, texts(picker, R.id.itemNameTextView));
        assertEquals("[{\"cat_id\":\"8\"}]", BaseURL.cat_id_json_array.toString());
    }

    @Test
    public void newsScreenShowsThePickedCategoriesWithBookmarksAndDetail() throws Exception {
        // With only Sports picked, the News screen gets two items.
        pick("Sports");
        RecyclerView grid = openScreen(home, R.id.menu_news);
        assertEquals(Arrays.asList("City marathon draws record crowd", "Local team wins the cup final"),
                texts(grid, R.id.titleTextView));
        final View marked = grid.getChildAt(1).findViewById(R.id.moreImageView);
        // The bookmark state shows up after the list, so the test waits for the second item's
        // marked icon.
        waitUntil(() -> icon(marked) == R.drawable.ic_turned_in_black_24dp);

        final View icon = grid.getChildAt(0).findViewById(R.id.moreImageView);
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, icon(icon));
        // The icon flips as soon as it is clicked, before the server answers; the toast follows
        // the reply.
        icon.performClick();
        assertEquals(R.drawable.ic_turned_in_black_24dp, icon(icon));
        waitUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        icon.performClick();
        waitUntil(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, icon(icon));

        // The image click opens the detail screen with the item's id and headline.
        grid.getChildAt(1).findViewById(R.id.newsImageView).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("nws_id"));
        assertEquals("Local team wins the cup final", intent.getStringExtra("nws_head"));
    }

    @Test
    public void lateBookmarkReplyOfTheEarlierNewsLeavesARecycledCellAlone() throws Exception {
        pick("Sports");
        RecyclerView grid = openScreen(home, R.id.menu_news);
        texts(grid, R.id.titleTextView);
        // position 1 is news "2", user 1's bookmark; position 0 is not bookmarked
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, iconAfterRebind(grid, 1, 0));
    }

    @Test
    public void pickWithNoNewsShowsNothing() throws Exception {
        // Style has no news, so the reply brings no list and the grid keeps no adapter, while the
        // title still changes.
        pick("Style");
        RecyclerView grid = openScreen(home, R.id.menu_news);
        settle();
        assertEquals("News", AppNewsHome1Activity.toolbar.getTitle());
        assertNull(grid.getAdapter());
    }

    @Test
    public void recentlyScreenShowsAtMostEightWithDatesAsReceived() throws Exception {
        // Unlike the home strip, this list shows dates as they came from the server, and it has
        // exactly eight rows.
        RecyclerView list = openScreen(home, R.id.menu_recently);
        assertEquals("Night trains return across Europe", texts(list, R.id.newsTitleTextView).get(0));
        assertEquals(8, list.getChildCount());
        assertEquals("2019-03-07", ((TextView) list.getChildAt(0).findViewById(R.id.dateTextView)).getText().toString());
        assertEquals("Travel", ((TextView) list.getChildAt(0).findViewById(R.id.categoryTextView)).getText().toString());
    }
}
