/*
 * Holds the observable state a race screen binds to: whether the app bar, download progress and
 * action button are hidden, the download progress value, and the action button's icon and enabled
 * state. It also provides the iconResource binding adapter that puts a drawable resource on a
 * FloatingActionButton.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.design.widget.FloatingActionButton;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;

import javax.inject.Inject;

public class RaceActivityViewModel extends BaseViewModel {
    public ObservableField<Boolean> appBarIsHidden = new ObservableField<>(false);
    /**
     * Progress starts at 0, with the download indicator hidden.
     */
    public ObservableField<Integer> downloadProgressField = new ObservableField<>(0);
    public ObservableField<Boolean> downloadIsHidden = new ObservableField<>(true);
    public ObservableField<Integer> actionImageResource = new ObservableField<>(0);
    public ObservableField<Boolean> actionButtonIsHidden = new ObservableField<>(true);
    public ObservableField<Boolean> actionButtonIsEnabled = new ObservableField<>(true);

    @Inject
    public RaceActivityViewModel() {

    }

    @BindingAdapter("iconResource")
    public static void fetchImage(FloatingActionButton button, int iconResource) {
        // A null button is skipped.
        if (button != null) {
            button.setImageResource(iconResource);
        }
    }
}
