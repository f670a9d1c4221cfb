/*
 * Stores the same eight strings as Recent_News_Model: a news item plus its category id and name.
 * There is one getter and setter per field with no checks, and no constructor beyond Java's
 * default, so every field starts as null.
 */
package com.example.newsapp.Model;

public class Treding_Model {

    /**
     * Ids are strings, so comparing them as text orders "12" before "3".
     */
    String nws_id;

    String cat_id;

    String nws_head;

    String nws_photo;

    String nws_video;

    String nws_dsc;

    String nws_date;

    public String getNws_id() {
        return nws_id;
    }

    public void setNws_id(String nws_id) {
        this.nws_id = nws_id;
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

    public String getNws_date() {
        return nws_date;
    }

    public void setNws_date(String nws_date) {
        this.nws_date = nws_date;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * cat_name and cat_id are set separately, and nothing checks that they describe the same
     * category.
     */
    String cat_name;

}
