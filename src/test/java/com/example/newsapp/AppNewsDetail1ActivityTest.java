/*
 * Starts the detail screen under Robolectric with headline, date and description extras plus a
 * chosen id and video name. The tests then check the pager and the video view.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import com.example.newsapp.api.BaseURL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppNewsDetail1ActivityTest extends ServerTest {

    AppNewsDetail1Activity open(String nws_id, String nws_video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppNewsDetail1Activity.class)
                .putExtra("nws_id", nws_id).putExtra("nws_video", nws_video)
                .putExtra("nws_head", "Head").putExtra("nws_date", "2019-03-05").putExtra("nws_dsc", "Text");
        // setup() runs create, start and resume, so onCreate has already queued the image request
        // when this returns.
        return Robolectric.buildActivity(AppNewsDetail1Activity.class, intent).setup().get();
    }

    @Test
    public void showsTheNewsImagesAndPlaysItsVideo() throws Exception {
        AppNewsDetail1Activity detail = open("2", "video1.mp4");
        final ViewPager pager = detail.findViewById(R.id.detailViewPager);
        // The adapter is set only in the reply listener, so the test waits for it before counting
        // pages.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        VideoView video = detail.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(BaseURL.IMG_CATEGORY_URL + "video1.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void newsWithoutVideoOrImagesShowsNeither() throws Exception {
        // Id "999" gets no image list, and the empty video name takes the no-video branch.
        AppNewsDetail1Activity detail = open("999", "");
        settle();
        assertNull(((ViewPager) detail.findViewById(R.id.detailViewPager)).getAdapter());
        assertEquals(View.GONE, detail.findViewById(R.id.videoView).getVisibility());
    }
}
