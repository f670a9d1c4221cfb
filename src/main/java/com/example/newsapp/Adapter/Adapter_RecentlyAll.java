/*
 * Lists recent news in a RecyclerView and shows at most the first eight items of the caller's
 * list. Each row has a banner image loaded with Picasso, a headline, the raw date string and a
 * category name. The Context is taken from the parent when a row is inflated.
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

import com.example.newsapp.Model.Recent_News_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_RecentlyAll extends RecyclerView.Adapter<Adapter_RecentlyAll.holder> {

    /**
     * Held as passed in; it may hold more than eight items, but only the first eight are ever
     * bound.
     */
    List<Recent_News_Model> recent_news_models;
    Context context;

    public Adapter_RecentlyAll(List<Recent_News_Model> recent_news_models) {
        this.recent_news_models = recent_news_models;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recentlyall_listitem, viewGroup, false);
        context = viewGroup.getContext();
        return new holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull holder viewHolder, int i) {
        // The position is always below the capped count, so at most index 7 is read.
        Recent_News_Model recent_news_model = recent_news_models.get(i);

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + recent_news_model.getNws_photo()).into(viewHolder.banner);
        viewHolder.text.setText(recent_news_model.getNws_head());
        // The date is shown exactly as the model holds it, unlike Adapter_RecentNews, which
        // reformats it.
        viewHolder.date.setText(recent_news_model.getNws_date());
        viewHolder.category.setText(recent_news_model.getCat_name());
    }

    /**
     * Example: 20 items give a count of 8, so positions 0 to 7 bind the first eight; 3 items give
     * 3. An empty list gives 0 and no rows.
     */
    @Override
    public int getItemCount() {
        // shows at most 8 items
        return Math.min(8, recent_news_models.size());
    }

    public class holder extends RecyclerView.ViewHolder {

        /**
         * The view ids match those used by Adapter_RecentNews, so the list item layout must define
         * the same four ids.
         */
        ImageView banner;
        TextView text;
        TextView date;
        TextView category;

        public holder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.itemImageView);
            text = itemView.findViewById(R.id.newsTitleTextView);
            date = itemView.findViewById(R.id.dateTextView);
            category = itemView.findViewById(R.id.categoryTextView);

        }
    }
}
