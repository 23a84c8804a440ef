/*
 * Presents one run split as a list row with a bar. The label gives the split number per mile or
 * per kilometre depending on the units setting, the pace is the split's time formatted, and the
 * bar colour comes from the current theme. setItem fills these fields, and setQuickestSplit must
 * be called afterwards with the fastest split's time to set the bar's relative length. The static
 * layoutWeight adapter then applies that weight to the bar view.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.run.Split;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import javax.inject.Inject;

import org.joda.time.Duration;

public class ListItemRunSplitViewModel extends BaseItemViewModel<Split> {
    public ObservableField<String> splitLabel = new ObservableField<>();
    public ObservableField<String> splitPace = new ObservableField<>();
    /**
     * Colour int and weight start at 0 until setItem and setQuickestSplit run.
     */
    public ObservableField<Integer> barColor = new ObservableField<>(0);
    public ObservableField<Float> barWeight = new ObservableField<>(0f);
    public ObservableField<Theme> theme = new ObservableField<>();

    private Context context;
    private DurationFormatter durationFormatter;
    private SettingsRepository settingsRepository;
    private ThemeManager themeManager;

    @Inject
    public ListItemRunSplitViewModel(Context context, SettingsRepository settingsRepository, DurationFormatter durationFormatter, ThemeManager themeManager) {
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.durationFormatter = durationFormatter;
        this.themeManager = themeManager;
    }

    @Override
    public void setItem(Split item) {
        super.setItem(item);

        String splitLabelString = null;
        String splitPaceString = null;
        // Light gray is the fallback when there is no split or no theme.
        int color = ContextCompat.getColor(context, R.color.light_gray);
        if (item != null) {
            // The unit setting is read on every setItem, so a changed preference shows on the next
            // bind.
            if (settingsRepository.getShouldUseImperialUnits()) {
                splitLabelString = context.getString(R.string.mile_label, item.getNumber());
            } else {
                splitLabelString = context.getString(R.string.km_label, item.getNumber());
            }

            // The split's milliseconds are wrapped in a Joda Duration before formatting.
            splitPaceString = durationFormatter.format(Duration.millis(item.getMillisTaken()));
            Theme theme = themeManager.getTheme();
            // The theme field is only updated when a theme exists; otherwise it keeps any earlier
            // value.
            if (theme != null) {
                this.theme.set(theme);
                color = theme.getColorPrimary();
            }
        }

        // Set even when item is null, which clears the label and pace.
        splitLabel.set(splitLabelString);
        splitPace.set(splitPaceString);
        barColor.set(color);
    }

    public void setQuickestSplit(float time) {
        if (item != null) {
            // Weight is the quickest time over this split's time, so the fastest split gets 1.0,
            // and one taking 300000 ms against a 240000 ms best gets 0.8. Does nothing before an
            // item is set.
            barWeight.set(time / item.getMillisTaken());
        }
    }

    @BindingAdapter("layoutWeight")
    public static void setLayoutWeight(View view, float weight) {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            // Width 0 lets the weight alone decide the width inside a LinearLayout; views with
            // other layout params are left untouched.
            view.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        }
    }
}
