/*
 * Holds three strings, a news id, an image id and an image value, each null until its setter runs
 * and returned unchanged by its getter.
 */
package com.example.newsapp.Model;

public class DetailViewPager_Model {

    String nws_id;

    String img_id;

    public String getNws_img() {
        return nws_img;
    }

    public void setNws_img(String nws_img) {
        this.nws_img = nws_img;
    }

    String nws_img;

    public String getNws_id() {
        return nws_id;
    }

    public void setNws_id(String nws_id) {
        this.nws_id = nws_id;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }
}
