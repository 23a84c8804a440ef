/*
 * Turns one brand into a card view model. setItem stores the brand, rebuilds the observable list
 * of per-event child view models from the brand's events, and gives each child the brand's parsed
 * background colour. Children come from an injected provider, one fresh instance per event. The
 * last brand id set lets the parent list match cards to brands, and a card click opens that
 * brand's home screen.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemView;

public class BrandListCardViewModel extends BaseItemViewModel<Brand> {
    public final ObservableArrayList<BrandListEventViewModel> entries = new ObservableArrayList<>();
    public ObservableField<Brand> brand = new ObservableField<>();
    /**
     * Pairs each entry with the event item layout, under the binding variable id passed first.
     */
    public final ItemView itemView = ItemView.of(5, R.layout.brandlist_event_itemview);
    private Provider<BrandListEventViewModel> eventViewModelProvider;
    private long lastBrandId;
    private Navigator navigator;
    @Inject
    public BrandListCardViewModel(@NonNull Provider<BrandListEventViewModel> evtProvider, @NonNull Navigator navigator) {
        eventViewModelProvider = evtProvider;
        this.navigator = navigator;
    }
    @Override
    public void setItem(Brand item) {
        brand.set(item);
        @ColorInt int background;
        // Old children are cleared before new ones are built, so a brand with fewer events shrinks
        // the list instead of keeping stale rows.
        entries.clear();
        List<Event> events = item.getEvents();
        if (events != null) {
            int evtListLength = events.size();
            // The colour is parsed once per card and shared by all children. Color.parseColor
            // throws IllegalArgumentException for a string it cannot read, which leaves entries
            // empty.
            background = Color.parseColor(item.getBackgroundColor());
            for (int i = 0; i < evtListLength; i++) {
                BrandListEventViewModel eventViewModel = eventViewModelProvider.get();
                eventViewModel.setItem(events.get(i));
                eventViewModel.setBackgroundColor(background);
                entries.add(eventViewModel);

            }
        }
        if (item != null)
            lastBrandId = item.getId();
    }
    public void onBrandClicked(View view) {
        if (brand.get() != null) {
            navigator.goToBrandHome(brand.get().getId());
        }
    }

    /**
     * Returns -1 while no brand is set. BrandListViewModel compares this value with brand ids to
     * decide which cards to update or remove.
     */
    public long getBrandId() {
        return brand.get() == null ? -1 : lastBrandId;
    }
}
