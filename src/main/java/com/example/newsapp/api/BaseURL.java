package com.example.newsapp.api;

import org.json.JSONArray;

/**
 * Addresses of the news server. BASE_URL is the setting: the server runs on this machine.
 */
public class BaseURL {

    public static final String BASE_URL = "http://localhost:8080/";

    public static final String IMG_CATEGORY_URL = BASE_URL + "images/";

    public static final String trendingnews = BASE_URL + "trendingnews";
    public static final String favnews = BASE_URL + "favnews";
    public static final String favunfav = BASE_URL + "favunfav";
    public static final String category = BASE_URL + "category";
    public static final String editorpicked = BASE_URL + "editorpicked";
    public static final String recentnews = BASE_URL + "recentnews";
    public static final String categorynews = BASE_URL + "categorynews";
    public static final String newsimages = BASE_URL + "newsimages";

    /**
     * The categories picked in the category picker, as {"cat_id":…} objects.
     */
    public static JSONArray cat_id_json_array = new JSONArray();
}
