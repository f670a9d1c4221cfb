/*
 * Supplies a fixed list of eight news categories parsed from an embedded JSON string and handed
 * out in a new random order on every call. getNewsCategoryList is the only entry point. It parses
 * the text afresh each time, so callers get independent lists and may modify them without
 * affecting later calls.
 */
package com.example.newsapp.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class NewsCategoryRepository {

    /**
     * Each object gives a category id, a name, an image name and is_check. is_check is written as the
     * quoted string "true" or "false", not as a JSON boolean.
     */
    static String json = "[\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"1\",\n" +
            "\t\t\"category\":\"Sports\",\n" +
            "\t\t\"category_image\":\"news_category_1\",\n" +
            "\t\t\"is_check\":\"true\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"2\",\n" +
            "\t\t\"category\":\"Travel\",\n" +
            "\t\t\"category_image\":\"news_category_2\",\n" +
            "\t\t\"is_check\":\"true\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"3\",\n" +
            "\t\t\"category\":\"Style\",\n" +
            "\t\t\"category_image\":\"news_category_3\",\n" +
            "\t\t\"is_check\":\"false\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"4\",\n" +
            "\t\t\"category\":\"TV & Movies\",\n" +
            "\t\t\"category_image\":\"news_category_4\",\n" +
            "\t\t\"is_check\":\"true\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"5\",\n" +
            "\t\t\"category\":\"Politics\",\n" +
            "\t\t\"category_image\":\"news_category_5\",\n" +
            "\t\t\"is_check\":\"false\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"6\",\n" +
            "\t\t\"category\":\"Music\",\n" +
            "\t\t\"category_image\":\"news_category_6\",\n" +
            "\t\t\"is_check\":\"false\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"7\",\n" +
            "\t\t\"category\":\"Health & Fitness\",\n" +
            "\t\t\"category_image\":\"news_category_7\",\n" +
            "\t\t\"is_check\":\"false\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"cat_id\":\"8\",\n" +
            "\t\t\"category\":\"Food\",\n" +
            "\t\t\"category_image\":\"dir_cat_4\",\n" +
            "\t\t\"is_check\":\"true\"\n" +
            "\t}\n" +
            "]";



    /**
     * Throws Gson's parse exception if the JSON text is edited into invalid syntax; with the
     * shipped text it returns eight entries.
     */
    public static List<NewsCategory> getNewsCategoryList() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<NewsCategory> element type at runtime,
        // which Gson needs to build NewsCategory objects rather than generic maps.
        Type listType = new TypeToken<List<NewsCategory>>() {
        }.getType();
        List<NewsCategory> categoryList = gson.fromJson(json, listType);
        // Shuffles in place with a default random source, so two calls can return categories 1 to
        // 8 in different orders; the list Gson builds for a List type is modifiable, which the
        // shuffle requires.
        Collections.shuffle(categoryList);
        return categoryList;
    }


}
