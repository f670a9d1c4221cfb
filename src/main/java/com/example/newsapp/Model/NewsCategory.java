/*
 * Maps the picker's JSON onto fields: cat_id keeps its key, while @SerializedName maps the
 * "category" and "category_image" keys onto the name and image fields.
 */
package com.example.newsapp.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One category of NewsCategoryRepository's JSON.
 */
public class NewsCategory {

    String cat_id;

    @SerializedName("category")
    String cat_name;

    @SerializedName("category_image")
    String cat_image;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }
}
