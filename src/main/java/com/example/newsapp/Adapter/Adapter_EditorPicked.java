/*
 * Supplies a ViewPager with editor-picked pages. Each page shows an image and a title from its
 * model, and a tap on the image opens AppNewsDetail1Activity with the model's news fields as
 * extras. Pages serve as their own keys: instantiateItem adds and returns the inflated view,
 * isViewFromObject compares identity, and destroyItem removes the view again.
 */
package com.example.newsapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newsapp.AppNewsDetail1Activity;
import com.example.newsapp.Model.EditorPicked_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_EditorPicked extends PagerAdapter {

    List<EditorPicked_Model> editorPicked_models;
    /**
     * Supplied by the caller, and used both for Picasso and for starting the detail activity, so
     * it has to be able to start activities.
     */
    Context context;

    public Adapter_EditorPicked(Context context, List<EditorPicked_Model> editorPicked_models) {
        this.editorPicked_models = editorPicked_models;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return editorPicked_models.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.app_news_home_1_cover_flow_pager_item, container, false);

        ImageView imageView = inflate.findViewById(R.id.imageView132);
        TextView newsTitleTextView = inflate.findViewById(R.id.newsTitleTextView);


        // Final so that the click listener can capture it. Each page keeps its own model, so a tap
        // opens that page's news whatever page was shown before.
        final EditorPicked_Model editorPicked_model = editorPicked_models.get(position);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys are the same ones Adapter_NewsCategory sends to this activity, so
                // both lists open the detail screen with matching data.
                Intent intent = new Intent(context.getApplicationContext(), AppNewsDetail1Activity.class);
                intent.putExtra("nws_video", editorPicked_model.getNws_video());
                intent.putExtra("nws_id", editorPicked_model.getNws_id());
                intent.putExtra("nws_dsc", editorPicked_model.getNws_dsc());
                intent.putExtra("nws_head", editorPicked_model.getNws_head());
                intent.putExtra("nws_date", editorPicked_model.getNws_Date());
                context.startActivity(intent);
            }
        });

        // The page's image and title come from the model's category fields, while the extras above
        // come from its news fields.
        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + editorPicked_model.getCat_image()).into(imageView);

        newsTitleTextView.setText(editorPicked_model.getCat_name());


        // Adds the page before returning it, as the identity check in isViewFromObject expects.
        container.addView(inflate, 0);
        return inflate;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
