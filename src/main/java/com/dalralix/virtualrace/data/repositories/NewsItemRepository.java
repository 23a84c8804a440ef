/*
 * Repository for NewsItem records that triggers a network load on every read. getNewsItem posts a
 * LoadNewsItemEvent for the id and then returns the local findById stream for the same id. Any
 * result stored for that id can then reach subscribers through that stream.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.network.events.LoadNewsItemEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import io.reactivex.Flowable;
import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Provider;

public class NewsItemRepository extends BaseRepository<NewsItem> {

    private NetworkEventBus networkEventBus;

    @Inject
    public NewsItemRepository(Provider<Realm> realmProvider, NetworkEventBus publishSubject) {
        super(realmProvider, NewsItem.class);
        this.networkEventBus = publishSubject;
    }

    /**
     * The request is posted on every call, before the stream is subscribed, so repeated calls post
     * repeated load events.
     */
    public Flowable<NewsItem> getNewsItem(long id) {
        networkEventBus.post(new LoadNewsItemEvent(id));
        return findById(id);
    }

    @Override
    NewsItem getDefault() {
        return new NewsItem();
    }
}
