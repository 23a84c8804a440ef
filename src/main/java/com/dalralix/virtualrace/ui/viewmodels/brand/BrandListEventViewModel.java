/*
 * Holds one event shown inside a brand card, together with the card's background colour and a
 * light-or-dark flag derived from that colour. Bound getters read the current event to produce a
 * banner URL and a formatted date window. A click opens that event's home screen.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class BrandListEventViewModel extends BaseItemViewModel<Event> {
    public ObservableField<Event> event = new ObservableField<>();
    /**
     * The colour starts at 0 and the flag at false until setBackgroundColor is called.
     */
    public ObservableField<Integer> backgroundColor = new ObservableField<>(0);
    public ObservableField<Boolean> backgroundIsLight = new ObservableField<>(false);
    private Navigator navigator;

    @Inject
    public BrandListEventViewModel(@NonNull Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setItem(Event item) {
        event.set(item);
    }

    public void setBackgroundColor(@ColorInt int color) {
        backgroundColor.set(color);
        // The flag is set together with the colour so that the two observable fields describe the
        // same value.
        backgroundIsLight.set(Theme.calculateIfLightOrDark(color));
    }

    @Bindable
    public String getImageUrl() {
        Event event = this.event.get();
        // An empty banner is turned into null, so bindings see a single value for no image.
        if (event == null || TextUtils.isEmpty(event.getBanner()))
            return null;
        else {
            return event.getBanner();
        }
    }

    @Bindable
    public String getEventWindow() {
        Event event = this.event.get();
        String eventWindow = null;
        if (event != null) {
            // Locale.ENGLISH fixes day and month names regardless of the device locale. Each date
            // reads as a short weekday, an unpadded day and a short month, and start and end are
            // joined by " - ".
            SimpleDateFormat sdf = new SimpleDateFormat("EEE d MMM", Locale.ENGLISH);
            eventWindow = String.format("%s - %s", sdf.format(event.getStart()), sdf.format(event.getEnd()));
        }
        return eventWindow;
    }

    public void onEventClicked(View view) {
        Event event = this.event.get();
        if (event != null) {
            navigator.goToEventHome(event.getId());
        }
    }
}
