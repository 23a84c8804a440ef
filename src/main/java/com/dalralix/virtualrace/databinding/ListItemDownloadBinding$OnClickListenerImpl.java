/*
 * Click listener, reused by ListItemDownloadBinding, that forwards delete-button clicks to a
 * ListItemDownloadViewModel.
 */
package com.dalralix.virtualrace.databinding;

import com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel;

public class ListItemDownloadBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
    private ListItemDownloadViewModel value;
    public ListItemDownloadBinding$OnClickListenerImpl setValue(ListItemDownloadViewModel value) {
        this.value = value;
        // Returns null for a null view model, so the button then gets no listener.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onDeleteClicked(arg0); 
    }
}
