/*
 * Shows a grid of categories that the user picks by tapping. Picked ids are kept in the static
 * BaseURL.cat_id_json_array as objects of the form {"cat_id": id}, where other code can read them.
 * The constructor resets that array, onBindViewHolder derives each cell's check mark from it, and
 * a tap adds or removes the cell's id. The holder's check flag follows the mark: true means the
 * category is not picked and the mark is hidden.
 */
package com.example.newsapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newsapp.Model.NewsCategory;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppNewsCategoryGrid2Adapter extends RecyclerView.Adapter<AppNewsCategoryGrid2Adapter.holder> {

    /**
     * Indexed by adapter position; its size is the item count.
     */
    List<NewsCategory> newsCategories;
    Context context;

    public AppNewsCategoryGrid2Adapter(List<NewsCategory> newsCategories) {
        this.newsCategories = newsCategories;
        // The shared array starts empty once per picker, so binding cells (scrolling) keeps the
        // ids picked so far.
        BaseURL.cat_id_json_array = new JSONArray();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_news_category_grid_2_item, viewGroup, false);
        context = viewGroup.getContext();
        return new holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final holder holder, final int position) {

        // A new object is made on each bind and captured by the click listener; a pick appends
        // this exact object to the shared array.
        final JSONObject cat_id_obj = new JSONObject();

        final NewsCategory newsCategory = newsCategories.get(position);

        // The cell's state comes from the shared array on each bind, so a recycled cell shows
        // whether its new category is picked.
        holder.check = true;
        // Example: with entries for "2" and "5", a cell for "5" ends with check false and a
        // visible mark, while a cell for "3" keeps true and a hidden mark.
        for (int i = 0; i < BaseURL.cat_id_json_array.length(); i++) {
            if (newsCategory.getCat_id().equals(BaseURL.cat_id_json_array.optJSONObject(i).optString("cat_id"))) {
                holder.check = false;
            }
        }
        holder.checkImageView.setVisibility(holder.check ? View.GONE : View.VISIBLE);

        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // check is true while the cell's category is not picked.
                if (holder.check) {
                    holder.check = false;
                    holder.checkImageView.setVisibility(View.VISIBLE);
                    try {
                        // Puts this cell's id under "cat_id", the key that both the bind scan and
                        // the removal loop read back.
                        cat_id_obj.put("cat_id", newsCategory.getCat_id());
                        BaseURL.cat_id_json_array.put(cat_id_obj);
                        Log.d("check_cat_id", BaseURL.cat_id_json_array.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.checkImageView.setVisibility(View.GONE);
                    holder.check = true;
                    // The array is searched by value rather than for the object added, so an entry
                    // added during an earlier bind of the same category also matches.
                    for (int i = 0; i < BaseURL.cat_id_json_array.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = BaseURL.cat_id_json_array.getJSONObject(i);
                        String cat_id1 = jsonObject.getString("cat_id");
                            if (cat_id1.equals(newsCategory.getCat_id())){
                                BaseURL.cat_id_json_array.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Logs the whole selection after each tap, whether it picked or unpicked.
                Log.d("check_cat_id", BaseURL.cat_id_json_array.toString());


            }
        });

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + newsCategory.getCat_image()).into(holder.categoryImageView);

        holder.nameTextView.setText(newsCategory.getCat_name());
    }

    @Override
    public int getItemCount() {
        return newsCategories.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        ImageView categoryImageView;
        TextView nameTextView;
        ImageView checkImageView;
        /**
         * Boxed Boolean starting at true. Each bind resets it before the scan, so a recycled
         * holder never keeps its old item's state.
         */
        Boolean check = true;
        ConstraintLayout constraintLayout;

        public holder(@NonNull View itemView) {
            super(itemView);

            categoryImageView = itemView.findViewById(R.id.imageView133);
            // The whole cell is the tap target, so this id must exist in the grid item layout.
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            nameTextView = itemView.findViewById(R.id.itemNameTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);

        }
    }
}
