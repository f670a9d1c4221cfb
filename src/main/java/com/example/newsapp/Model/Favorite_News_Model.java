/*
 * Holds one favourited news entry as strings: the user and news item it links, its category, when
 * it was added, and a copy of the item's headline, media, description, click count and date. Every
 * value passes through a getter and setter with no checks, and the public no-argument constructor
 * leaves all twelve fields null until they are set.
 */
package com.example.newsapp.Model;

public class Favorite_News_Model {

    String fav_id;

    /**
     * The only constructor, so each instance starts empty and must be filled through the setters
     * or the package-private fields.
     */
    public Favorite_News_Model() {
    }



    String nws_id;

    String user_id;
    /**
     * A string, not a boolean; no method here interprets its content.
     */
    String favourite;

    String fav_added_date;

    String cat_id;

    String nws_head;

    String nws_photo;

    String nws_video;

    public String getFav_id() {
        return fav_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNws_id() {
        return nws_id;
    }

    public void setNws_id(String nws_id) {
        this.nws_id = nws_id;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getFav_added_date() {
        return fav_added_date;
    }

    public void setFav_added_date(String fav_added_date) {
        this.fav_added_date = fav_added_date;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getNws_head() {
        return nws_head;
    }

    public void setNws_head(String nws_head) {
        this.nws_head = nws_head;
    }

    public String getNws_photo() {
        return nws_photo;
    }

    public void setNws_photo(String nws_photo) {
        this.nws_photo = nws_photo;
    }

    public String getNws_video() {
        return nws_video;
    }

    public void setNws_video(String nws_video) {
        this.nws_video = nws_video;
    }

    public String getNws_dsc() {
        return nws_dsc;
    }

    public void setNws_dsc(String nws_dsc) {
        this.nws_dsc = nws_dsc;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getNws_Date() {
        return nws_Date;
    }

    public void setNws_Date(String nws_Date) {
        this.nws_Date = nws_Date;
    }

    /**
     * Declared after the accessors that use them; Java resolves fields regardless of declaration
     * order, so moving these changes nothing.
     */
    String nws_dsc;
    String clicks;
    String nws_Date;
}
