/*
 * Turns a click on the event item's root into a call to onEventClicked on the held view model;
 * setValue returns null for a null model, so then no listener is installed.
 */
package com.dalralix.virtualrace.databinding;

public class BrandlistEventItemviewBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel value;
    public BrandlistEventItemviewBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.value.onEventClicked(view); 
    }
}
