/*
 * Feeds a RecyclerView grid of categories from a list passed in by the caller. onCreateViewHolder
 * inflates a grid cell and records the parent's Context. onBindViewHolder then fills that cell's
 * image, name and check mark from the list item at the same position. The image URL is the
 * category image base URL followed by the model's image name, and Picasso loads it.
 */
package com.example.newsapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newsapp.Model.Category_homepage_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_CategoryViewAll extends RecyclerView.Adapter<Adapter_CategoryViewAll.holder> {

    /**
     * Held as given, not copied. Its size is the item count, and each adapter position indexes it
     * directly.
     */
    List<Category_homepage_Model> category_homepage_models;
    /**
     * Set in onCreateViewHolder, so it is null until the first holder exists. Binding runs only on
     * holders this adapter created, so Picasso gets a context that has been set.
     */
    Context context;

    public Adapter_CategoryViewAll(List<Category_homepage_Model> category_homepage_models) {
        this.category_homepage_models = category_homepage_models;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_news_category_grid_2_item, viewGroup, false);
        context = viewGroup.getContext();
        return new holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        Category_homepage_Model category_homepage_model = category_homepage_models.get(i);

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + category_homepage_model.getCat_image()).into(holder.categoryImageView);

        // Only the exact string "1" shows the mark; null or any other value hides it. Both hiding
        // branches matter because a recycled cell can still carry a visible mark from its previous
        // item.
        if (category_homepage_model.getCheck_mark() != null) {
            if (category_homepage_model.getCheck_mark().equals("1")) {
                holder.checkImageView.setVisibility(View.VISIBLE);
            } else {
                holder.checkImageView.setVisibility(View.GONE);
            }
        } else {
            holder.checkImageView.setVisibility(View.GONE);
        }

        holder.nameTextView.setText(category_homepage_model.getCat_name());
    }

    @Override
    public int getItemCount() {
        return category_homepage_models.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        ImageView categoryImageView;
        TextView nameTextView;
        ImageView checkImageView;

        public holder(@NonNull View itemView) {
            super(itemView);

            // These ids must exist in the grid item layout inflated above, or the fields stay null
            // and binding throws.
            categoryImageView = itemView.findViewById(R.id.itemImageView);
            nameTextView = itemView.findViewById(R.id.itemNameTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);
        }
    }
}
