/*
 * Loads one news item together with its event and turns them into bound fields and the screen
 * theme. setNewsItemId stores both ids. subscribe() then starts a stream that combines the two
 * repository streams, fills formattedTime and newsContent, applies a theme built from the event's
 * brand and the item's title and image, and reports the view to analytics. The ids are read when
 * the stream is built, so they must be set before subscribe().
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.util.Log;

import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class NewsItemViewModel extends BaseFragmentViewModel {
    private static final String TAG = "NewsItemViewModel";
    /**
     * Holds the latest item from the stream; setTheme reads this field, so it is assigned before
     * the theme is built.
     */
    NewsItem newsItem = null;
    public ObservableField<String> formattedTime = new ObservableField<>();
    public ObservableField<String> newsContent = new ObservableField<>();
    private long newsItemId;
    private long eventId;
    private ThemeManager themeManager;
    private NewsItemRepository newsItemRepository;
    private EventRepository eventRepository;

    AnalyticsManager analyticsManager;

    @Inject
    public NewsItemViewModel(@NonNull NewsItemRepository newsItemRepository,
                             @NonNull EventRepository eventRepository,
                             @NonNull ThemeManager themeManager,
                             @NonNull AnalyticsManager analyticsManager) {
        this.newsItemRepository = newsItemRepository;
        this.eventRepository = eventRepository;
        this.themeManager = themeManager;
        this.analyticsManager = analyticsManager;
    }

    /**
     * The event id comes first, then the news item id.
     */
    public void setNewsItemId(long eventId, long newsItemId) {
        this.eventId = eventId;
        this.newsItemId = newsItemId;
    }

    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{loadNewsItem() };
    }

    private Disposable loadNewsItem() {
        // combineLatest emits only after both repositories have emitted, then again whenever
        // either one emits, each time pairing the latest item with the latest event.
        Disposable disposable = Flowable.combineLatest(newsItemRepository.getNewsItem(newsItemId), eventRepository.getEventById(eventId, false), new BiFunction<NewsItem, Event, Pair<NewsItem, Event>>() {
            @Override
            public Pair<NewsItem, Event> apply(NewsItem newsItem, Event event) throws Exception {
                return Pair.create(newsItem, event);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<NewsItem, Event>>() {
            @Override
            public void accept(Pair<NewsItem, Event> itemEventPair) throws Exception {
                newsItem = itemEventPair.first;

                if (null != newsItem) {
                    Date time = newsItem.getUpdatedTime();
                    // The updated time is preferred, and the creation time is used when it is
                    // null.
                    if (null == time) {
                        time = newsItem.getCreatedTime();
                    }

                    if (null != time) {
                        // The pattern gives the full weekday, a two-digit day and the full month
                        // name in the device locale, for example Monday 05 March.
                        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
                        formattedTime.set(sdf.format(time));
                    }

                    String content = newsItem.getContent();
                    // Full content is preferred and the excerpt is used when it is null; if both
                    // are null, the field keeps its last value.
                    if (null == content) {
                        content = newsItem.getExcerpt();
                    }


                    if (null != content) {
                        newsContent.set(content);
                    }

                }
                Brand brand = itemEventPair.second.getBrand();
                // The theme is rebuilt on every emission, so a later item or event update
                // refreshes the title, logo and brand.
                setTheme(brand);
                analyticsManager.trackNewsViewed(brand, itemEventPair.second, newsItem.getId(), newsItem.getTitle());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; the stream ends and the fields keep what they last
                // showed.
                Log.e(TAG, "Failed to load news item", throwable);
            }
        });
        return disposable;
    }

    /**
     * Every theme carries the brand and shows the up button; the title and image logo are set only
     * once a news item has arrived.
     */
    final void setTheme(Brand brand) {
        ThemeManager.ThemeBuilder builder = themeManager.builder();
        builder.setBrand(brand).setShowUpButton(true);
        if (newsItem != null) {
            builder.setTitle(newsItem.getTitle());
            if (newsItem.getImageUrl() != null) {
                try {
                    Uri uri = Uri.parse(newsItem.getImageUrl());
                    builder.setImageLogo(uri);
                } catch (Exception e) {
                    // On a parse failure the title is logged and no logo is set on the builder.
                    Log.e(TAG, "Bad item ImageUrl:" + newsItem.getTitle(), e);
                }


            } else {
                // A missing image URL clears the logo explicitly.
                builder.setImageLogo(null);
            }
        }
        themeManager.setTheme(builder.build());
    }
}
