/*
 * Backs one row in a news list. It holds a NewsItem and the id of the event the item belongs to,
 * copies the title and excerpt into observable fields, and works out an image URL and a day-month
 * date for binding. The list owner calls setItem(eventId, item) to fill the row, then setIsFirst
 * and setIsLast to set the top margin and the divider. A click sends the stored event id and the
 * item's own id to the navigator.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class ListItemNewsItemViewModel extends BaseItemViewModel<NewsItem> {

    public ObservableField<String> title    = new ObservableField<>();
    public ObservableField<String> excerpt  = new ObservableField<>();
    public ObservableField<Boolean> dividerVisible  = new ObservableField<>(true);
    public ObservableField<Float> topMargin  = new ObservableField<>(0.0f);

    private Context context;
    private Navigator navigator;
    private long eventId;

    @Inject
    public ListItemNewsItemViewModel(Context context, @NonNull Navigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    @Bindable
    public String getImageUrl() {

        // The thumbnail wins over the full image, and an empty string counts as absent. Null comes
        // back when neither URL is set or there is no item.
        if (item != null) {
            // prefer thumbnails
            if (! TextUtils.isEmpty(item.getThumbnail())) {
                return item.getThumbnail();
            } else if (! TextUtils.isEmpty(item.getImageUrl())) {
                return item.getImageUrl();
            }
        }

        return null;
    }

    @Bindable
    public String getShortDate() {

        // The UK locale keeps the month abbreviation from following the device language, so a
        // creation time on 5 March prints "05 Mar". A new formatter is built on each call.
        return item != null
                ? new SimpleDateFormat("dd MMM", Locale.UK).format(item.getCreatedTime())
                : null;
    }

    public void setItem(long eventId, NewsItem item) {
        // The event id is stored before the item, so a later click pairs the item with this event.
        this.eventId = eventId;

        setItem(item);

        // A null item clears both text fields so the row shows no old title or excerpt.
        if (item != null) {
            title.set(item.getTitle());
            excerpt.set(item.getExcerpt());
        } else {
            title.set(null);
            excerpt.set(null);
        }
    }

    @Override
    public void onItemClicked(View view) {
        // A click on a row that has no item does nothing.
        if (item != null)
            navigator.goToNewsItem(eventId, item.getId());
    }

    public void setIsFirst(boolean isFirst) {
        // Only the first row gets the dimension resource as its top margin, read in pixels through
        // getDimension. Every other row is set back to zero.
        if (isFirst)
            topMargin.set(context.getResources().getDimension(R.dimen.news_item_ads_margin_top));
        else
            topMargin.set(0.0f);
    }

    public void setIsLast(boolean isLast) {
        // The last row hides its divider, and all other rows show it.
        dividerVisible.set(! isLast);
    }
}
