/*
 * Forwards a click on the empty-list view to onEmptyClicked of the held BrandListViewModel;
 * setValue returns null for a null model, so no listener is installed.
 */
package com.dalralix.virtualrace.databinding;

public class BrandlistFragmentBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel value;
    public BrandlistFragmentBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.value.onEmptyClicked(view); 
    }
}
