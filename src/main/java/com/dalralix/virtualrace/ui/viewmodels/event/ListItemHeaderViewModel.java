/*
 * Holds a list section header as two observable strings for binding. setItem stores the item in
 * the base class and mirrors it into the left text, while the right text is set separately; a null
 * value for either clears what the layout shows.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import javax.inject.Inject;

public class ListItemHeaderViewModel extends BaseItemViewModel<String> {

    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();

    @Inject
    public ListItemHeaderViewModel() {
    }

    @Override
    public void setItem(String item) {
        // The base class keeps the raw item, and leftText is the copy the layout observes; passing
        // null clears both.
        super.setItem(item);
        leftText.set(item);
    }

    public void setRightText(String rightText) {
        this.rightText.set(rightText);
    }
}
