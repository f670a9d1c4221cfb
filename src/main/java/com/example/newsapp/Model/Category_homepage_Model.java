package com.example.newsapp.Model;

/**
 * One category as the server lists it; check_mark is "1" for a category the user prefers.
 */
public class Category_homepage_Model {

    String cat_id;
    String cat_name;
    String cat_image;
    String check_mark;

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public String getCheck_mark() {
        return check_mark;
    }
}
