/*
 * Checks the two local repositories: the fixed list of news, and the category list, whose entries
 * must carry the server's ids, names and images while coming back in a new order across calls.
 */
package com.example.newsapp.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RepositoriesTest {

    @Test
    public void newsListHoldsAllNineInOrderAndGetNewsTheFirst() {
        List<News> news = NewsRepository.getNewsList();
        assertEquals(9, news.size());
        assertEquals("Tesla board says Musk started going-private talks last week", news.get(0).title);
        assertEquals("news9", news.get(8).news_image);
        assertEquals("2.9 k", news.get(8).total_like);
        assertEquals(news.get(0).title, NewsRepository.getNews().title);
    }

    @Test
    public void categoryListHasTheServersIdsAndIsShuffledOnEveryCall() {
        Set<String> orders = new HashSet<>();
        // Each call's order is recorded as one string of id, name and image per category, and the
        // twenty calls must give more than one distinct string.
        for (int i = 0; i < 20; i++) {
            StringBuilder order = new StringBuilder();
            for (NewsCategory category : NewsCategoryRepository.getNewsCategoryList()) {
                order.append(category.getCat_id()).append(category.getCat_name()).append(category.getCat_image()).append(';');
            }
            assertTrue(order.toString(), order.indexOf("1Sportsnews_category_1;") >= 0 && order.indexOf("8Fooddir_cat_4;") >= 0);
            // split drops the trailing empty piece, so eight categories give exactly eight parts.
            assertEquals(8, order.toString().split(";").length);
            orders.add(order.toString());
        }
        assertTrue(orders.size() > 1);
    }
}
