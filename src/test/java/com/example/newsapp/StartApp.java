package com.example.newsapp;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

/**
 * The start (README): the app under Robolectric against the news server of stubs/, signed in as
 * user "1"; prints what the home screen shows. Not a test: surefire does not run it.
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        AppNewsHome1Activity home = launchHome();
        System.out.println("== " + AppNewsHome1Activity.toolbar.getTitle());
        System.out.println("-- Categories: " + texts((RecyclerView) home.findViewById(R.id.categoryRecycler), R.id.itemNameTextView));
        final ViewPager picks = home.findViewById(R.id.editorPickedPager);
        waitUntil(() -> picks.getChildCount() > 0);
        System.out.print("-- Editor picks:");
        for (int i = 0; i < picks.getChildCount(); i++) {
            System.out.print(" [" + ((TextView) picks.getChildAt(i).findViewById(R.id.newsTitleTextView)).getText() + "]");
        }
        RecyclerView recent = home.findViewById(R.id.recentRecycler);
        List<String> heads = texts(recent, R.id.newsTitleTextView);
        System.out.println("\n-- Recent news:");
        for (int i = 0; i < heads.size(); i++) {
            System.out.println("   " + heads.get(i) + " | " + ((TextView) recent.getChildAt(i).findViewById(R.id.categoryTextView)).getText()
                    + " | " + ((TextView) recent.getChildAt(i).findViewById(R.id.dateTextView)).getText());
        }
    }
}
