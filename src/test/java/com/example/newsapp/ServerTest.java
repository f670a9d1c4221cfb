package com.example.newsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newsapp.api.Session_management;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServer;

/** Runs the app under Robolectric against the news server of stubs/, started with fresh data per class. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    static NewsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = NewsServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        signIn("1");
    }

    /** Writes the user id into the session, as a signed-in device holds it. */
    public static void signIn(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Session_management.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(Session_management.KEY_ID, userId).commit();
    }

    public static AppNewsHome1Activity launchHome() {
        return Robolectric.buildActivity(AppNewsHome1Activity.class).setup().get();
    }

    /** Chooses the toolbar menu item and returns the list of the screen it shows. */
    public static RecyclerView openScreen(AppNewsHome1Activity home, int menuItem) {
        AppNewsHome1Activity.toolbar.getMenu().performIdentifierAction(menuItem, 0);
        home.getSupportFragmentManager().executePendingTransactions();
        return home.findViewById(R.id.treding_recycler);
    }

    /** The drawable resource that the image view shows. */
    public static int icon(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the condition holds (the server's replies and Picasso's images arrive). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Binds a new holder of the list's adapter to one position, lets that bind's bookmark reply wait
     * on the main looper, binds the holder to another position, runs the waiting reply and returns
     * the icon that the holder then shows.
     */
    @SuppressWarnings("unchecked")
    public static int iconAfterRebind(RecyclerView list, int first, int then) throws Exception {
        settle();
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, first);
        Thread.sleep(500);
        adapter.bindViewHolder(holder, then);
        shadowOf(Looper.getMainLooper()).idle();
        return icon(holder.itemView.findViewById(R.id.moreImageView));
    }

    /** Lets the replies in flight arrive. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits until the list has items, lays them out and returns the texts of the view with that id in each. */
    public static List<String> texts(RecyclerView list, int id) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int size = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 20000, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
