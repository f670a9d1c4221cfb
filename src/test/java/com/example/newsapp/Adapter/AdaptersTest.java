/*
 * Robolectric tests that drive the adapters directly, without an activity. Each test makes a
 * holder under a bare FrameLayout, binds it to positions in turn and reads its views. Reusing one
 * holder for several positions mimics RecyclerView recycling a cell.
 */
package com.example.newsapp.Adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.newsapp.Model.Category_homepage_Model;
import com.example.newsapp.Model.NewsCategory;
import com.example.newsapp.Model.NewsCategoryRepository;
import com.example.newsapp.Model.Recent_News_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    @SuppressWarnings("unchecked")
    public void checkMarkShowsForOneOnlyAndARecycledCellLosesIt() {
        // The three models carry check marks "1", "0" and none at all, so the missing field
        // arrives as null.
        List<Category_homepage_Model> models = new Gson().fromJson(
                "[{\"check_mark\":\"1\"},{\"check_mark\":\"0\"},{}]", new TypeToken<List<Category_homepage_Model>>() {
                }.getType());
        for (RecyclerView.Adapter adapter : Arrays.asList(new Adapter_CategoryViewAll(models), new Adapter_Category_homepage(models))) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            View check = holder.itemView.findViewById(R.id.checkImageView);
            // Binding one holder to positions 0, 1, 0, 2 checks that a checked cell is cleared
            // when rebound, and that null counts as unchecked just like "0".
            for (int position : new int[]{0, 1, 0, 2}) {
                adapter.bindViewHolder(holder, position);
                assertEquals(position == 0 ? View.VISIBLE : View.GONE, check.getVisibility());
            }
        }
    }

    @Test
    public void pickerCellBoundToAnotherCategoryShowsAndTogglesThatCategorysPick() {
        List<NewsCategory> categories = NewsCategoryRepository.getNewsCategoryList();
        // The expected picks are built from the repository's own ids, so the test does not depend
        // on their values.
        String first = "{\"cat_id\":\"" + categories.get(0).getCat_id() + "\"}";
        String second = "{\"cat_id\":\"" + categories.get(1).getCat_id() + "\"}";
        AppNewsCategoryGrid2Adapter adapter = new AppNewsCategoryGrid2Adapter(categories);
        AppNewsCategoryGrid2Adapter.holder holder = adapter.createViewHolder(parent, 0);
        View check = holder.itemView.findViewById(R.id.checkImageView);
        // Picks the first category. The holder is then rebound to the second category, which must
        // not inherit the mark.
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, check.getVisibility());
        holder.itemView.performClick();
        // Picks are kept in click order. The asserted text assumes the shared array held no picks
        // when the test started.
        assertEquals("[" + first + "," + second + "]", BaseURL.cat_id_json_array.toString());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, check.getVisibility());
        // Clicking the first category again removes only its entry.
        holder.itemView.performClick();
        assertEquals("[" + second + "]", BaseURL.cat_id_json_array.toString());
    }

    @Test
    public void recentNewsDateThatDoesNotParseIsNotShown() {
        List<Recent_News_Model> models = new Gson().fromJson(
                "[{\"nws_date\":\"2019-03-07 10:00\"},{\"nws_date\":\"yesterday\"}]", new TypeToken<List<Recent_News_Model>>() {
                }.getType());
        Adapter_RecentNews adapter = new Adapter_RecentNews(models);
        for (int position = 0; position < 2; position++) {
            // A fresh holder is made for each position, so each date is checked without leftover
            // text from an earlier bind.
            Adapter_RecentNews.holder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, position);
            // A date the adapter cannot parse gives an empty text rather than the raw string.
            assertEquals(position == 0 ? "07 Mar,19" : "", ((TextView) holder.itemView.findViewById(R.id.dateTextView)).getText().toString());
        }
    }
}
