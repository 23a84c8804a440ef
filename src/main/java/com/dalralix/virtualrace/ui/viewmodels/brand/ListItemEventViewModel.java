/*
 * Presents a single event as a list item. setItem stores the event through the base class, records
 * its id and calls notifyChange so every bound getter is read again. The getters derive the title,
 * date range, banner URL and the titles of the last two news previews, returning null when data is
 * absent. Reading a preview title also records that preview's id, which the matching click handler
 * then uses to navigate, so each click works only after its title getter has run. A static binding
 * adapter sets a view's top margin from a float.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.news.NewsItemPreview;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.utils.DateRangeFormatter;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import io.realm.RealmList;

import java.util.Date;

import javax.inject.Inject;

public class ListItemEventViewModel extends BaseItemViewModel<Event> {
    private Navigator navigator;
    /**
     * Kept from the last non-null event; setItem(null) leaves the old id in place.
     */
    private long eventId;
    /**
     * Both ids stay null until the matching title getter finds a preview, and setItem does not
     * reset them.
     */
    private Long newsItem1Id;
    private Long newsItem2Id;

    @Inject
    public ListItemEventViewModel(@NonNull Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setItem(Event item) {
        super.setItem(item);
        if (item != null) {
            eventId = item.getId();
        }
        // Signals that every property may have changed, so all @Bindable getters here are read
        // again.
        notifyChange();
    }

    /**
     * Replaces only the top margin, rounding the float to whole pixels, so 12.5 becomes 13. The
     * cast requires MarginLayoutParams; any other type throws ClassCastException.
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setBottomMargin(View view, float marginTop) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, Math.round(marginTop), layoutParams.rightMargin, layoutParams.bottomMargin);
        // Setting the params again makes the view pick up the new margin.
        view.setLayoutParams(layoutParams);
    }

    @Bindable
    public String getTitle() {
        return item == null ? null : item.getTitle();
    }

    @Bindable
    public String getRaceWindow() {
        if (item == null || item.getStart() == null || item.getEnd() == null) {
            return null;
        }
        return DateRangeFormatter.formatDateRange(item.getStart(), item.getEnd());
    }

    public Date getStart() {
        return item == null ? null : item.getStart();
    }

    public Date getEnd() {
        return item == null ? null : item.getEnd();
    }

    @Bindable
    public String getImageUrl() {
        return item == null || TextUtils.isEmpty(item.getBanner()) ? null : item.getBanner();
    }

    @Bindable
    public String getFirstNewsPreviewTitle() {
        if (item == null || item.getNewsPreviews() == null || item.getNewsPreviews().size() <= 0) {
            return null;
        }
        RealmList<NewsItemPreview> newsItemPreviews = item.getNewsPreviews();
        // The first title comes from the list's last preview. Example: with previews a, b and c,
        // this returns c, and the second getter returns b at index size - 2.
        NewsItemPreview previewItem = newsItemPreviews.last();
        String ret = previewItem.getTitle();
        newsItem1Id = previewItem.getId();
        return ret;
    }

    @Bindable
    public String getSecondNewsPreviewTitle() {
        if (item == null || item.getNewsPreviews() == null || item.getNewsPreviews().size() <= 1) {
            return null;
        }
        RealmList<NewsItemPreview> newsItemPreviews = item.getNewsPreviews();
        NewsItemPreview previewItem = newsItemPreviews.get(newsItemPreviews.size() - 2);
        String ret = previewItem.getTitle();
        newsItem2Id = previewItem.getId();
        return ret;
    }

    public void onEventClicked(View view) {
        if (item != null) {
            navigator.goToEventHome(item.getId());
        }
    }

    /**
     * Does nothing until getFirstNewsPreviewTitle has run and found a preview.
     */
    public void onFirstNewsPreviewClicked(View view) {
        if (newsItem1Id != null) {
            navigator.goToNewsItem(eventId, newsItem1Id);
        }
    }

    public void onSecondNewsPreviewClicked(View view) {
        if (newsItem2Id != null) {
            navigator.goToNewsItem(eventId, newsItem2Id);
        }
    }
}
