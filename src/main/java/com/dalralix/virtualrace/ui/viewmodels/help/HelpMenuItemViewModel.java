/*
 * Binds one HelpMenuEntry to a help menu row. setItem copies the entry's icon id and title into
 * observable fields, and a click hands the view to the entry's own listener.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.databinding.ObservableField;
import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import javax.inject.Inject;

public class HelpMenuItemViewModel extends BaseItemViewModel<HelpMenuEntry> {

    public ObservableField<HelpMenuEntry> mItem = new ObservableField<>();
    public ObservableField<Integer> mIcon         = new ObservableField<>(0);
    public ObservableField<String> mTitle       = new ObservableField<>();

    @Inject
    public HelpMenuItemViewModel() {
    }

    @Override
    public void setItem(HelpMenuEntry item) {
        // The inherited item is not set here, and the entry must not be null, because its getters
        // are called right after.
        mItem.set(item);
        mIcon.set(item.getIconId());
        mTitle.set(item.getTitle());
    }

    @Override
    public void onItemClicked(View view) {
        HelpMenuEntry item = mItem.get();
        // Before setItem the field is null, so the click is ignored.
        if(item != null)
            item.getClickListener().onClick(view);
    }
}
