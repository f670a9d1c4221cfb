/*
 * Supplies a ViewPager with one page per model, each page holding a single image loaded from the
 * category image base URL plus the model's news image name. instantiateItem inflates the page,
 * adds it to the container and returns the view itself as the page key. Because the key is the
 * view, isViewFromObject compares by identity and destroyItem casts the key back to a View to
 * remove it.
 */
package com.example.newsapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.newsapp.Model.DetailViewPager_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.BaseURL;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_DetailViewPager extends PagerAdapter {

    List<DetailViewPager_Model> detailViewPager_models;
    Context context;

    public Adapter_DetailViewPager(Context context, List<DetailViewPager_Model> detailViewPager_models) {
        this.detailViewPager_models = detailViewPager_models;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per model; an empty list gives a pager with no pages.
        return detailViewPager_models.size();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        final View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.detailviewpager_listitem, container, false);

        ImageView imageView = inflate.findViewById(R.id.imageView132);

        // Throws if position is outside the list, so the list must not shrink without notifying
        // the adapter.
        DetailViewPager_Model detailViewPager_model = detailViewPager_models.get(position);

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + detailViewPager_model.getNws_img()).into(imageView);

        // PagerAdapter leaves adding the page to the adapter, so without this line the page would
        // never appear.
        container.addView(inflate, 0);

        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
