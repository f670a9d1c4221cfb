/*
 * Binds recent-news rows for a RecyclerView. Each row gets a banner image, a headline, a category
 * name, and a date rewritten from year-month-day into a short day, month and two-digit year.
 * onCreateViewHolder inflates the row and records the Context that Picasso uses in
 * onBindViewHolder. The list is held as passed in and indexed by adapter position.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapter_RecentNews extends RecyclerView.Adapter<Adapter_RecentNews.holder> {

    List<Recent_News_Model> recent_news_models;
    /**
     * Null until the first holder is created; every bind follows a creation, so Picasso always
     * receives it.
     */
    Context context;

    public Adapter_RecentNews(List<Recent_News_Model> recent_news_models) {
        this.recent_news_models = recent_news_models;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_news_home_1_item, viewGroup, false);
        context = viewGroup.getContext();
        return new holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull holder viewHolder, int i) {
        final Recent_News_Model recent_news_model = recent_news_models.get(i);

        // Built on every bind with the device's default locale, so this parse pattern needs
        // four-digit year, two-digit month and two-digit day separated by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The output is a two-digit day, a month name abbreviated in the default locale, a comma
        // with no space, then a two-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM,yy");

        // parse(String) reads from the start of the text and ignores anything after a valid date,
        // so a trailing time still parses. On a ParseException the date text is cleared.
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over into the next year instead of failing.
            Date date = simpleDateFormat.parse(recent_news_model.getNws_date());
            String formattedDate = formatter.format(date);
            viewHolder.date.setText(formattedDate);

        } catch (ParseException e) {
            // Clearing the text matters because a recycled row would otherwise keep the previous
            // item's date.
            viewHolder.date.setText("");
            e.printStackTrace();
        }

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + recent_news_model.getNws_photo()).into(viewHolder.banner);
        viewHolder.text.setText(recent_news_model.getNws_head());
        viewHolder.category.setText(recent_news_model.getCat_name());

    }

    @Override
    public int getItemCount() {
        return recent_news_models.size();
    }

    public class holder extends RecyclerView.ViewHolder {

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
