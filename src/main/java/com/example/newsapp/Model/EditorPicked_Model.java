/*
 * Carries one flat record of fifteen strings that mix category details, a news item's content and
 * counters, and a user preference link, each with a plain getter and setter pair. No method
 * checks, converts or relates the values, so a caller may fill the fields in any order and reads
 * back exactly what it stored, or null for anything never set.
 */
package com.example.newsapp.Model;

public class EditorPicked_Model {

    /**
     * Fields are package-private, so other classes in com.example.newsapp.Model can read or
     * overwrite them directly without going through the setters.
     */
    String cat_name;
    String cat_image;
    String nws_id;
    String cat_created;
    String cat_id;
    String nws_head;
     String nws_photo;
    String nws_video;
    String nws_dsc;
    /**
     * Held as text rather than a number, so ordering by it needs parsing first: compared as
     * strings, "10" sorts before "9".
     */
    String clicks;
    String nws_Date;
    String preferred_id;
    /**
     * Nothing here requires this to equal cat_id; the two are stored and returned independently.
     */
    String preferred_cat_id;
    String user_id;
    String pref;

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

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    /**
     * Spelled with a capital D, unlike the nws_date accessors of Recent_News_Model, Treding_Model
     * and NewsCategory_Model.
     */
    public String getNws_Date() {
        return nws_Date;
    }

    public void setNws_Date(String nws_Date) {
        this.nws_Date = nws_Date;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }

    public String getCat_created() {
        return cat_created;
    }

    public void setCat_created(String cat_created) {
        this.cat_created = cat_created;
    }

    public String getPreferred_id() {
        return preferred_id;
    }

    public void setPreferred_id(String preferred_id) {
        this.preferred_id = preferred_id;
    }

    public String getPreferred_cat_id() {
        return preferred_cat_id;
    }

    public void setPreferred_cat_id(String preferred_cat_id) {
        this.preferred_cat_id = preferred_cat_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPref() {
        return pref;
    }

    public void setPref(String pref) {
        this.pref = pref;
    }
}
