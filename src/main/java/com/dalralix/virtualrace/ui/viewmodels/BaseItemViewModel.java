/*
 * Base for list item view models: it holds the bound item and an observable selection flag that
 * starts false and that layouts can bind to; clicks do nothing unless a subclass overrides
 * onItemClicked.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class BaseItemViewModel<T> extends BaseViewModel {

    public T item;
    public ObservableField<Boolean> isSelected = new ObservableField<Boolean>(false);

    public BaseItemViewModel() {
        super();
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void onItemClicked(View unused) {
    }

    public void setSelected(@NonNull Boolean value) {
        isSelected.set(value);
    }
}
