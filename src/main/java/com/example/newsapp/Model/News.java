package com.example.newsapp.Model;

/**
 * One news item of NewsRepository's JSON; Gson fills the fields by their names.
 */
public class News {

    String title;
    String desc;
    String date;
    String category;
    String ago;
    String news_image;
    String publisher;
    String publisher_image;
    String total_like;
}
