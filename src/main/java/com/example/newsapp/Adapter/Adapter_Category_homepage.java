/*
 * Fills the home page's horizontal category strip from a list passed in by the caller. Each bound
 * cell shows the category image, loaded with Picasso from the category image base URL plus the
 * model's image name, the category name, and a check mark. The Context is taken from the parent in
 * onCreateViewHolder, because the constructor receives only the list.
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

public class Adapter_Category_homepage extends RecyclerView.Adapter<Adapter_Category_homepage.holder> {

    /**
     * Kept by reference; getItemCount and onBindViewHolder both read it, so it must not shrink
     * between a count and a bind without notifying the adapter.
     */
    List<Category_homepage_Model> category_homepage_models;
    /**
     * Filled when the first holder is created and then reused for every Picasso load.
     */
    Context context;

    public Adapter_Category_homepage(List<Category_homepage_Model> category_homepage_models) {
        this.category_homepage_models = category_homepage_models;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_news_home_1_category_item, viewGroup, false);
        context = viewGroup.getContext();
        return new holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        Category_homepage_Model category_homepage_model = category_homepage_models.get(i);

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + category_homepage_model.getCat_image()).into(holder.categoryImageView);

        // Example: "1" shows the mark, while "0", "true" or null hide it. Every case sets
        // visibility explicitly, so a reused cell never keeps the previous item's mark.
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

        TextView nameTextView;
        ImageView checkImageView;
        ImageView categoryImageView;

        public holder(@NonNull View itemView) {
            super(itemView);

            nameTextView = itemView.findViewById(R.id.itemNameTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);
            // This image view id differs from the one in Adapter_CategoryViewAll and must match
            // the id in the home category item layout.
            categoryImageView = itemView.findViewById(R.id.imageView133);

        }
    }
}
