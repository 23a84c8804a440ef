/*
 * Carries a numeric id together with its list of NewsItem entries.
 */
package com.dalralix.virtualrace.API.data;

import com.dalralix.virtualrace.data.models.news.NewsItem;

import java.util.List;

public class EventNewsResponse {
    public long id;
    public List<NewsItem> news_items;
}
