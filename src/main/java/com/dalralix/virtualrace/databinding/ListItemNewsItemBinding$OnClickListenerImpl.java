/*
 * Click listener that forwards each click, with the clicked view, to the stored view model's
 * onItemClicked.
 */
package com.dalralix.virtualrace.databinding;

public class ListItemNewsItemBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel value;
        public ListItemNewsItemBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the binding then sets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
