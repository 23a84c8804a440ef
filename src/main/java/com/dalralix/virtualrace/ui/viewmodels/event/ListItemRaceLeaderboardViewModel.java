/*
 * Backs a leaderboard row whose item is a Long id, handed straight to the navigator on click.
 * setTheme stores the theme and picks the toggle background: with a light primary color the
 * drawable is tinted black, otherwise it is used as loaded.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import javax.inject.Inject;

public class ListItemRaceLeaderboardViewModel extends BaseItemViewModel<Long> {

    public ObservableField<Theme> theme     = new ObservableField<>();
    public ObservableField<Drawable> thumbnail  = new ObservableField<>(null);

    private Context context;
    private Navigator navigator;

    @Inject
    public ListItemRaceLeaderboardViewModel(Context context, Navigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    public void onItemClicked(View view) {
        navigator.goToLeaderboard(item);
    }

    public void setTheme(Theme theme) {
        this.theme.set(theme);

        // A null theme clears the theme field but leaves the earlier thumbnail in place.
        if (theme != null) {
            if (theme.isLightPrimaryColor()) {
                Drawable dwtm = ContextCompat.getDrawable(context, R.drawable.bg_toggle);
                // mutate() gives this drawable its own state, so the black filter does not tint
                // other drawables loaded from the same resource. SRC_ATOP paints black only over
                // the drawable's opaque pixels.
                dwtm.mutate().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                this.thumbnail.set(dwtm);
            } else {
                this.thumbnail.set(ContextCompat.getDrawable(context, R.drawable.bg_toggle));
            }
        }
    }
}
