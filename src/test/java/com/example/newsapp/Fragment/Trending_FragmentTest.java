/*
 * Drives the trending screen of the home activity under Robolectric against the news server,
 * signed in as user "1" unless a test signs in as another. Each test opens the screen through the
 * toolbar menu, waits for the list to fill and lay out, then checks order, bookmark icons, toasts,
 * navigation or ad logging. The server starts once per class, so a bookmark toggled in one test
 * stays toggled for later tests; the tests therefore undo what they change or use news that no
 * other test touches.
 */
package com.example.newsapp.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.newsapp.AppNewsDetail1Activity;
import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.R;
import com.example.newsapp.ServerTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class Trending_FragmentTest extends ServerTest {

    /**
     * Kept by openTrending so that tests can reach the activity's fragment manager after opening
     * the screen.
     */
    AppNewsHome1Activity home;

    RecyclerView openTrending() {
        home = launchHome();
        return openScreen(home, R.id.menu_trending);
    }

    @Test
    public void userWithPreferencesGetsTheirCategoriesFirstThenTheRest() throws Exception {
        RecyclerView grid = openTrending();
        List<String> heads = texts(grid, R.id.titleTextView);

        // Twelve is every news item the server holds: the preferred ones and the rest together.
        assertEquals(12, grid.getAdapter().getItemCount());
        // User 1 prefers categories 1 and 4, so their four items come first in click order (500,
        // 340, 120 and 95 clicks), and the rest then starts with the 310-click health item.
        assertEquals(Arrays.asList("Drama series renewed for a third season", "Local team wins the cup final",
                "City marathon draws record crowd", "Festival opens with a silent film",
                "Short walks after meals help sleep"), heads.subList(0, 5));
        // The first cell's date of 2019-03-01 is shown as day, short month and two-digit year.
        assertEquals("01 Mar,19", ((TextView) grid.getChildAt(0).findViewById(R.id.agoTextView)).getText().toString());
    }

    @Test
    public void userWithoutPreferencesGetsAllNewsByClicksAndNoBookmarks() throws Exception {
        // User 2 has no preferred categories and no bookmarks on the server, so the reply is a
        // single list sorted by clicks.
        signIn("2");
        RecyclerView grid = openTrending();
        List<String> heads = texts(grid, R.id.titleTextView);

        assertEquals(Arrays.asList("Drama series renewed for a third season", "Local team wins the cup final",
                "Short walks after meals help sleep"), heads.subList(0, 3));
        // The bookmark icons can change after the list shows, so the replies in flight are given
        // time to arrive before every cell is checked as unfilled.
        settle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(R.drawable.ic_turned_in_not_black_24dp, icon(grid.getChildAt(i).findViewById(R.id.moreImageView)));
        }
    }

    @Test
    public void bookmarkedNewsShowsTheFilledIcon() throws Exception {
        RecyclerView grid = openTrending();
        texts(grid, R.id.titleTextView);
        // news "2" (second in the grid) is user 1's bookmark
        final View marked = grid.getChildAt(1).findViewById(R.id.moreImageView);
        final View other = grid.getChildAt(0).findViewById(R.id.moreImageView);
        // The filled icon appears only after a later reply arrives, hence the wait; the first
        // cell, news 6, must stay unfilled.
        waitUntil(() -> icon(marked) == R.drawable.ic_turned_in_black_24dp);
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, icon(other));
    }

    @Test
    public void bookmarkTapTogglesOnTheServerAndAnUnknownIdLeavesTheIcon() throws Exception {
        RecyclerView grid = openTrending();
        texts(grid, R.id.titleTextView);
        final View icon = grid.getChildAt(0).findViewById(R.id.moreImageView);

        // The icon flips at once on the tap, before the server answers; the toast then confirms
        // that the server added news 6 for user 1.
        icon.performClick();
        assertEquals(R.drawable.ic_turned_in_black_24dp, icon(icon));
        waitUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_turned_in_black_24dp, icon(icon));

        // A second tap removes it again, which leaves the shared server state as the other tests
        // expect it.
        icon.performClick();
        waitUntil(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, icon(icon));

        ShadowToast.reset();
        Trending_Fragment fragment = (Trending_Fragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The server holds no news with this id, so the tap gets no toast, and the icon keeps the
        // filled state the tap gave it.
        fragment.tredingModels.get(0).setNws_id("999");
        icon.performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_turned_in_black_24dp, icon(icon));
    }

    @Test
    public void lateBookmarkReplyOfTheEarlierNewsLeavesARecycledCellAlone() throws Exception {
        RecyclerView grid = openTrending();
        texts(grid, R.id.titleTextView);
        // position 1 is news "2", user 1's bookmark; position 0 is not bookmarked
        assertEquals(R.drawable.ic_turned_in_not_black_24dp, iconAfterRebind(grid, 1, 0));
    }

    @Test
    public void viewCreatedAgainShowsEachNewsOnce() throws Exception {
        RecyclerView grid = openTrending();
        texts(grid, R.id.titleTextView);
        Trending_Fragment fragment = (Trending_Fragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detaching and attaching destroys and recreates the fragment's view while the same
        // fragment object stays, so reloading must not add the twelve items a second time.
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The recreated view holds a new list, so it has to be looked up again.
        grid = home.findViewById(R.id.treding_recycler);
        texts(grid, R.id.titleTextView);
        settle();
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void bookmarkReplyAfterLeavingTheScreenIsStillToasted() throws Exception {
        RecyclerView grid = openTrending();
        texts(grid, R.id.titleTextView);
        // the third news, which no other test of this class bookmarks
        grid.getChildAt(2).findViewById(R.id.moreImageView).performClick();
        // Switching to the home screen right after the tap checks that the reply, which arrives
        // after the trending view is gone, still shows its toast.
        openScreen(home, R.id.menu_home);
        waitUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsImageTapOpensTheDetailWithItsExtras() throws Exception {
        RecyclerView grid = openTrending();
        texts(grid, R.id.titleTextView);
        // Position 1 is news 2, the only item that has a video.
        grid.getChildAt(1).findViewById(R.id.newsImageView).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppNewsDetail1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("nws_id"));
        assertEquals("video1.mp4", intent.getStringExtra("nws_video"));
        // Starting the detail activity with the captured intent checks that these extras are
        // enough for it to show the head, date and description the server holds for news 2.
        AppNewsDetail1Activity detail = Robolectric.buildActivity(AppNewsDetail1Activity.class, intent).setup().get();
        assertEquals("Local team wins the cup final", ((TextView) detail.findViewById(R.id.headTextView)).getText().toString());
        assertEquals("2019-03-05", ((TextView) detail.findViewById(R.id.dateTextView)).getText().toString());
        assertEquals("Local team wins the cup final. The full story of this news.",
                ((TextView) detail.findViewById(R.id.dscTextView)).getText().toString());
    }

    @Test
    public void trendingViewShowsAnInterstitialOnceLoaded() throws Exception {
        openTrending();
        // The ad stub writes under this tag only in show(), so a log entry proves the screen
        // showed the ad after it loaded, and its message carries the ad unit id.
        waitUntil(() -> !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("YOUR_AD_UNIT_ID"));
    }
}
