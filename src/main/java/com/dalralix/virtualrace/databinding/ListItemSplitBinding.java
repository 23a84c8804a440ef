/*
 * Binds one split row to a ListItemRunSplitViewModel: a root LinearLayout holds a label TextView
 * and a bar TextView, and the bar's text, background color, text color and layout weight follow
 * the view model. Each observable the view model exposes is registered in one of eight slots, and
 * a change reported in slot n sets bit 1<<n in mDirtyFlags, while bit 512 marks a full refresh.
 * executeBindings later snapshots and clears those bits, re-reads only the observables whose masks
 * match, and pushes the values into the views. The static inflate and bind methods build an
 * instance either from the layout resource or from a view that is already inflated.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunSplitViewModel;

public class ListItemSplitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private R mR;
    private ListItemRunSplitViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 512. Each
     * bit below 512 is set by one onChange handler and matches that handler's registration slot
     * (slot 0 is bit 1, slot 7 is bit 128).
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ListItemSplitBinding(DataBindingComponent component, View view) {
        // The 8 is the number of observable registration slots, ids 0 through 7, as dispatched in
        // onFieldChange.
        super(component, view, 8);
        // Collects the layout's 3 tagged views: index 0 is the root, 1 the label and 2 the bar.
        // Each tag is then cleared once its view has been captured.
        Object[] obj = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) obj[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) obj[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) obj[2];
        mboundView2.setTag(null);
        setRootTag(view);
        // Schedules the first bind, which sets every view property.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Because 512 is part of every mask in executeBindings, this
            // bit alone forces all views to refresh, including the label's fixed text color, which
            // is only set under this bit.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pendingBindings;
            // True while any bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0L) {
                pendingBindings = true;
            } else {
                pendingBindings = false;
            }
            return pendingBindings;
        }
    }

    public boolean setVariable(int variableId, Object value) {
        boolean valueSet = true;
        // Id 30 selects the view model and id 1 selects R. Any other id returns false, so the
        // caller learns the variable does not belong to this layout.
        switch (variableId) {
            case 30:
                setViewModel((ListItemRunSplitViewModel) value);
                break;
            case 1:
                setR((R) value);
                break;
            default:
                valueSet = false;
                break;
        }
        return valueSet;
    }

    public void setR(R mR) {
        // Only stores the reference. It sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mR = mR;
    }

    public R getR() {
        return this.mR;
    }

    public void setViewModel(ListItemRunSplitViewModel viewModel) {

        // Puts the new view model in slot 7 in place of the previous one, so its own change
        // notifications arrive through onChangeViewModel.
        updateRegistration(7, viewModel);

        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 128 is part of all five value masks, so a new view model causes every field to
            // be re-read and slots 0 to 6 to be re-registered against the new model's observables.
            mDirtyFlags = mDirtyFlags | 128;
        }
        // Tells listeners of this binding that variable 30 changed, before the rebind is
        // requested.
        notifyPropertyChanged(30);
        super.requestRebind();

    }

    public ListItemRunSplitViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean finished = false;
        // Dispatches by slot. Each handler reacts only to fieldId 0, meaning the whole observable
        // changed; it sets that slot's bit and returns true. Any other fieldId leaves the flags
        // untouched and returns false.
        switch (localFieldId) {
            case 0:
                finished = onChangeViewModelBarColor((ObservableField<Integer>) object, fieldId);
                break;
            case 1:
                finished = onChangeViewModelTheme((ObservableField<Theme>) object, fieldId);
                break;
            case 2:
                finished = onChangeViewModelSplitPace((ObservableField<String>) object, fieldId);
                break;
            case 3:
                finished = onChangeViewModelBarWeight((ObservableField<Float>) object, fieldId);
                break;
            case 4:
                // Slot 4 holds the Theme object returned by theme.get(), so a change on the Theme
                // itself also re-runs the theme chain in executeBindings.
                finished = onChangeViewModelThemeGet((Theme) object, fieldId);
                break;
            case 5:
                finished = onChangeViewModelSplitLabel((ObservableField<String>) object, fieldId);
                break;
            case 6:
                finished = onChangeViewModelThemeIsPrimaryColorLight((ObservableField<Boolean>) object, fieldId);
                break;
            case 7:
                finished = onChangeViewModel((ListItemRunSplitViewModel) object, fieldId);
                break;
            default:
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelBarColor(ObservableField<Integer> observable, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 1L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelTheme(ObservableField<Theme> observable, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 2L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelSplitPace(ObservableField<String> observable, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 4L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelBarWeight(ObservableField<Float> observable, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 8L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelThemeGet(Theme object, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 16L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelSplitLabel(ObservableField<String> observable, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 32L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModelThemeIsPrimaryColorLight(ObservableField<Boolean> observable, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 64L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    private boolean onChangeViewModel(ListItemRunSplitViewModel viewModel, int fieldId) {
        boolean finished = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 128L;
                }
                finished = true;
                break;
        }
        return finished;
    }

    protected void executeBindings() {
        long dirtyFlags;
        float barWeightValue = 0.0F;
        Boolean isPrimaryColorLight = null;
        String splitPaceValue = null;
        Integer barColorValue = null;
        String splitLabelValue = null;
        // Snapshots and clears under the lock. A change that arrives during the bind then sets
        // fresh bits for a later pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListItemRunSplitViewModel viewModel = this.mViewModel;
        // 767 is every bit from 1 through 256 plus 512. When none of these is set, no observable
        // is re-read.
        if ((dirtyFlags & 767) != 0) {
            // 641 = 512 + 128 + 1: a full refresh, a new view model, or a bar color change.
            if ((dirtyFlags & 641) != 0) {
                ObservableField<Integer> barColor;
                if (viewModel != null) {
                    barColor = viewModel.barColor;
                } else {
                    barColor = null;
                }
                updateRegistration(0, barColor);
                if (barColor != null) {
                    barColorValue = barColor.get();
                }
            }
            // 722 = 512 + 128 + 64 + 16 + 2 covers every link of the chain viewModel.theme, then
            // the Theme, then isPrimaryColorLight. All three links are re-registered in slots 1, 4
            // and 6 and the flag is re-read. A null link leaves isPrimaryColorLight null and
            // passes null to the deeper slots.
            if ((dirtyFlags & 722) != 0) {
                ObservableField<Theme> theme;
                if (viewModel != null) {
                    theme = viewModel.theme;
                } else {
                    theme = null;
                }
                updateRegistration(1, theme);
                Theme themeGet = theme != null ? theme.get() : null;
                updateRegistration(4, themeGet);
                ObservableField<Boolean> themeIsPrimaryColorLight = themeGet != null ? themeGet.isPrimaryColorLight : null;
                updateRegistration(6, themeIsPrimaryColorLight);
                if (themeIsPrimaryColorLight != null) {
                    isPrimaryColorLight = themeIsPrimaryColorLight.get();
                }
            }
            // 644 = 512 + 128 + 4, the split pace bit.
            if ((dirtyFlags & 644) != 0) {
                ObservableField<String> splitPace;
                if (viewModel != null) {
                    splitPace = viewModel.splitPace;
                } else {
                    splitPace = null;
                }
                updateRegistration(2, splitPace);
                if (splitPace != null) {
                    splitPaceValue = splitPace.get();
                }
            }
            // 648 = 512 + 128 + 8. safeUnbox turns a missing or null weight into 0.
            if ((dirtyFlags & 648) != 0) {
                ObservableField<Float> barWeight;
                if (viewModel != null) {
                    barWeight = viewModel.barWeight;
                } else {
                    barWeight = null;
                }
                updateRegistration(3, barWeight);
                Float barWeightGet = barWeight != null ? barWeight.get() : null;
                barWeightValue = DynamicUtil.safeUnbox(barWeightGet);
            }
            // 672 = 512 + 128 + 32, the split label bit.
            if ((dirtyFlags & 672) != 0) {
                ObservableField<String> splitLabel;
                if (viewModel != null) {
                    splitLabel = viewModel.splitLabel;
                } else {
                    splitLabel = null;
                }
                updateRegistration(5, splitLabel);
                if (splitLabel != null) {
                    splitLabelValue = splitLabel.get();
                }
            }
        }
        // Writes reuse the masks of the reads, so a property is set only when its value was just
        // re-read. For example, a splitPace change (bit 4, mask 644) updates only the bar's text.
        if ((dirtyFlags & 672) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, splitLabelValue);
        }
        if ((dirtyFlags & 512) != 0) {
            // The label's text color is computed from a constant true, so it only needs setting on
            // a full refresh.
            BaseViewModel.setAutoTextColor(this.mboundView1, Boolean.valueOf(true));
        }
        if ((dirtyFlags & 641) != 0) {
            // The bar color Integer is converted to a drawable and used as the bar view's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(barColorValue));
        }
        if ((dirtyFlags & 644) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, splitPaceValue);
        }
        if ((dirtyFlags & 722) != 0) {
            // A null isPrimaryColorLight, from a missing theme link, is passed on to
            // setAutoTextColor unchanged.
            BaseViewModel.setAutoTextColor(this.mboundView2, isPrimaryColorLight);
        }
        if ((dirtyFlags & 648) != 0) {
            // Applies the unboxed weight, 0 when absent, through the view model's static
            // setLayoutWeight.
            ListItemRunSplitViewModel.setLayoutWeight(this.mboundView2, barWeightValue);
        }
    }


    public static ListItemSplitBinding inflate(LayoutInflater inflater, ViewGroup view, boolean z) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSplitBinding inflate(LayoutInflater inflater, ViewGroup view, boolean z, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_split into the given parent, attaching it when z is
        // true, and returns the binding created for that layout.
        return (ListItemSplitBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_split, view, z, bindingComponent);
    }

    public static ListItemSplitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSplitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.list_item_split, null, false), bindingComponent);
    }

    public static ListItemSplitBinding bind(View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSplitBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/list_item_split_0". A view from any other layout
        // throws here instead of being cast to the wrong fields.
        if ("layout/list_item_split_0".equals(view.getTag())) {
            return new ListItemSplitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
