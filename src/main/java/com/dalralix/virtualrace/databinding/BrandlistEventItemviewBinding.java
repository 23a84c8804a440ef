/*
 * Binds one brand-event list item to a BrandListEventViewModel: a root layout holding a banner
 * image, a title and a date. Change notifications arrive through onFieldChange, which maps each
 * observed source to a bit in mDirtyFlags. setBrandListEventViewModel and invalidateAll set bits
 * directly and ask for a rebind. executeBindings then takes and clears those bits under the lock,
 * re-reads only the view-model values whose masks overlap them, and pushes those values into the
 * views. Instances come from the static inflate and bind methods, and bind refuses a view without
 * the expected layout tag.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel;

public class BrandlistEventItemviewBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView eventDate;
    private final RelativeLayout eventRoot;
    private final ImageView eventBanner;
    private final TextView eventTitle;
    private BrandlistEventItemviewBinding$OnClickListenerImpl eventClickListener;
    private BrandListEventViewModel mBrandListEventViewModel;
    /**
     * Bit set of pending work: 0x1 backgroundIsLight, 0x2 backgroundColor, 0x4 event, 0x8 the view
     * model itself, 0x10 a view-model property reported with field id 12, and 0x20 full
     * invalidation. Every read and write happens under synchronized(this). The -1 start value is
     * replaced by 0x20 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 4 given to super sizes observed slots 0 to 3, which updateRegistration uses. The 4 given
     * to mapBindings is the count of views collected: the root at index 0, then the banner, title
     * and date at indexes 1 to 3.
     */
    public BrandlistEventItemviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.eventDate = (TextView) bindings[3];
        // mapBindings has already found each view by its tag, so the tags are cleared here.
        this.eventDate.setTag(null);
        this.eventRoot = (RelativeLayout) bindings[0];
        this.eventRoot.setTag(null);
        this.eventBanner = (ImageView) bindings[1];
        this.eventBanner.setTag(null);
        this.eventTitle = (TextView) bindings[2];
        this.eventTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Full invalidation makes the first executeBindings fill every view even before a view
        // model is set; with no model the texts get null and the root's click listener is cleared.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than OR-ing it in. Every mask tested in executeBindings
     * contains 0x20, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True between a change notification and the executeBindings pass that consumes its bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and routed to setBrandListEventViewModel; any other id
     * returns false and changes nothing. A value of the wrong type for id 5 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 5: {
                setBrandListEventViewModel((com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Moves observed slot 3 to the new model before storing it, so a previous model's
     * notifications stop reaching onChangeBrandListEventViewModel. Bit 0x8 lies in every mask of
     * executeBindings, so all views are refreshed from the new model. A null model is accepted:
     * the views are then cleared and the click listener is removed.
     */
    public void setBrandListEventViewModel(BrandListEventViewModel BrandListEventViewModel) {
        updateRegistration(3, BrandListEventViewModel);
        this.mBrandListEventViewModel = BrandListEventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public BrandListEventViewModel getBrandListEventViewModel() {
        return mBrandListEventViewModel;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 backgroundIsLight, 1 backgroundColor, 2
     * event, 3 the view model. Returning true tells the base class to schedule a rebind; false
     * means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandListEventViewModelBackgroundIsLight((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeBrandListEventViewModelBackgroundColor((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeBrandListEventViewModelEvent((ObservableField<Event>) object, fieldId);
            case 3 :
                return onChangeBrandListEventViewModel((BrandListEventViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which ObservableField reports when its value is set, marks bit 0x1; any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeBrandListEventViewModelBackgroundIsLight(ObservableField<Boolean> brandListEventViewModelBackgroundIsLight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBrandListEventViewModelBackgroundColor(ObservableField<Integer> brandListEventViewModelBackgroundColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBrandListEventViewModelEvent(ObservableField<Event> brandListEventViewModelEvent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model as changed (0x8), which refreshes every view. Field id 12
     * sets only 0x10, which appears only in the 0x38 mask, so just the date text is re-read from
     * getEventWindow while the banner, title and colors are left alone.
     */
    private boolean onChangeBrandListEventViewModel(BrandListEventViewModel brandListEventViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Worked case: a backgroundColor change leaves 0x2 pending. 0x2 & 0x2a is nonzero, so the
     * color is re-read and the root background redrawn. 0x2 & 0x28, 0x29, 0x2c and 0x38 are all
     * zero, so the listener, text colors, banner, title and date are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer brandListEventViewModelBackgroundColor = null;
        com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel brandListEventViewModel = mBrandListEventViewModel;
        java.lang.Boolean brandListEventViewModelBackgroundIsLight = null;
        java.lang.String brandListEventViewModelEventValueBanner = null;
        java.lang.String brandListEventViewModelEventValueTitle = null;
        java.lang.String brandListEventViewModelEventWindow = null;
        com.dalralix.virtualrace.data.models.entry.event.Event brandListEventViewModelEventValue = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.data.models.entry.event.Event> brandListEventViewModelEvent = null;
        android.databinding.ObservableField<java.lang.Boolean> brandListEventViewModelBackgroundIsLightAndroidDatabindingObservableableObservedBooleanBoolean = null;
        android.databinding.ObservableField<java.lang.Integer> brandListEventViewModelBackgroundColorAndroidDatabindingObservableableObservedIntegerInteger = null;
        com.dalralix.virtualrace.databinding.BrandlistEventItemviewBinding$OnClickListenerImpl eventClickListenerAndroidViewViewOnClickListener = null;

        // 0x3f covers every defined bit, so the reads are skipped only when nothing is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // One listener object is created on first need and reused afterwards; setValue
            // repoints it at the current model. With no model this branch is skipped and the local
            // stays null, so the root's listener is cleared below.
            if ((dirtyFlags & 0x28L) != 0 && brandListEventViewModel != null) {
                    if (eventClickListener == null) {
                        eventClickListener = new com.dalralix.virtualrace.databinding.BrandlistEventItemviewBinding$OnClickListenerImpl();
                    }
                    eventClickListenerAndroidViewViewOnClickListener = eventClickListener.setValue(brandListEventViewModel);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (brandListEventViewModel != null) {
                        // read brandListEventViewModel.backgroundIsLight
                        brandListEventViewModelBackgroundIsLightAndroidDatabindingObservableableObservedBooleanBoolean = brandListEventViewModel.backgroundIsLight;
                    }
                    // Slot 0 follows the current backgroundIsLight field, or null when there is no
                    // model, so a replaced field no longer triggers rebinds.
                    updateRegistration(0, brandListEventViewModelBackgroundIsLightAndroidDatabindingObservableableObservedBooleanBoolean);


                    if (brandListEventViewModelBackgroundIsLightAndroidDatabindingObservableableObservedBooleanBoolean != null) {
                        // read brandListEventViewModel.backgroundIsLight.get()
                        brandListEventViewModelBackgroundIsLight = brandListEventViewModelBackgroundIsLightAndroidDatabindingObservableableObservedBooleanBoolean.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (brandListEventViewModel != null) {
                        // read brandListEventViewModel.backgroundColor
                        brandListEventViewModelBackgroundColorAndroidDatabindingObservableableObservedIntegerInteger = brandListEventViewModel.backgroundColor;
                    }
                    updateRegistration(1, brandListEventViewModelBackgroundColorAndroidDatabindingObservableableObservedIntegerInteger);


                    if (brandListEventViewModelBackgroundColorAndroidDatabindingObservableableObservedIntegerInteger != null) {
                        // read brandListEventViewModel.backgroundColor.get()
                        brandListEventViewModelBackgroundColor = brandListEventViewModelBackgroundColorAndroidDatabindingObservableableObservedIntegerInteger.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (brandListEventViewModel != null) {
                        // read brandListEventViewModel.event
                        brandListEventViewModelEvent = brandListEventViewModel.event;
                    }
                    updateRegistration(2, brandListEventViewModelEvent);


                    if (brandListEventViewModelEvent != null) {
                        // read brandListEventViewModel.event.get()
                        brandListEventViewModelEventValue = brandListEventViewModelEvent.get();
                    }


                    // Title and banner stay null when the model, its event field or the event
                    // value is null, and those nulls are then pushed into the title text and the
                    // image fetch.
                    if (brandListEventViewModelEventValue != null) {
                        // read brandListEventViewModel.event.get().title
                        brandListEventViewModelEventValueTitle = brandListEventViewModelEventValue.getTitle();
                        // read brandListEventViewModel.event.get().banner
                        brandListEventViewModelEventValueBanner = brandListEventViewModelEventValue.getBanner();
                    }
            }
            // The date depends only on the model and bit 0x10, so an event change (0x4) alone does
            // not refresh it.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (brandListEventViewModel != null) {
                        // read brandListEventViewModel.eventWindow
                        brandListEventViewModelEventWindow = brandListEventViewModel.getEventWindow();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, brandListEventViewModelEventWindow);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Both texts take their color from the same backgroundIsLight value, which is null
            // when the field or the model is absent.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.eventDate, brandListEventViewModelBackgroundIsLight);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.eventTitle, brandListEventViewModelBackgroundIsLight);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The root background is a drawable built from the backgroundColor integer.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.eventRoot, android.databinding.adapters.Converters.convertColorToDrawable(brandListEventViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on a model change or full invalidation and installs either the shared listener
            // or null.
            this.eventRoot.setOnClickListener(eventClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Banner and title are refreshed together because both come from the same event value.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.eventBanner, brandListEventViewModelEventValueBanner);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, brandListEventViewModelEventValueTitle);
        }
    }

    /**
     * The overloads without a DataBindingComponent use the default component.
     */
    public static BrandlistEventItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BrandlistEventItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate can attach the view to root, and it returns the binding for the
        // inflated layout, cast here to this type.
        return (BrandlistEventItemviewBinding) DataBindingUtil.inflate(inflater, 2130968613, root, attachToRoot, bindingComponent);
    }

    public static BrandlistEventItemviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BrandlistEventItemviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(2130968613, null, false), bindingComponent);
    }

    public static BrandlistEventItemviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BrandlistEventItemviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, raises
        // a RuntimeException instead of producing a binding over the wrong views.
        if (!"layout/brandlist_event_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandlistEventItemviewBinding(bindingComponent, view);
    }
}
