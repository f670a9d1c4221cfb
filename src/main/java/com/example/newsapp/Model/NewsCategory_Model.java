/*
 * Holds one news item as seven strings: id, headline, photo, video, description, date and a
 * favourite marker. Each is set and read through a plain accessor with no checks, and is null
 * until set.
 */
package com.example.newsapp.Model;

public class NewsCategory_Model {

    String nws_id;

    public String getNws_date() {
        return nws_date;
    }

    public void setNws_date(String nws_date) {
        this.nws_date = nws_date;
    }

    String nws_head;

    String nws_photo;

    String nws_video;

    String nws_dsc;

    /**
     * Lower-case nws_date, matching Recent_News_Model and Treding_Model rather than the nws_Date
     * spelling in EditorPicked_Model and Favorite_News_Model.
     */
    String nws_date;
    public String getNws_id() {
        return nws_id;
    }

    public void setNws_id(String nws_id) {
        this.nws_id = nws_id;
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

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * Text rather than a boolean; unlike the other news models in this package, this one carries
     * no cat_id.
     */
    String favourite;

}
