/*
 * Chooses the row layout for each entry of the downloads screen's mixed list by the entry's
 * runtime type: brand header models get one ItemView setting and per-brand download group models
 * another.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;

class DownloadsItemViewSelector extends BaseItemViewSelector<BaseItemViewModel> {

    final DownloadsViewModel viewModel;

    DownloadsItemViewSelector(DownloadsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void select(ItemView itemView, int position, BaseItemViewModel item) {

        // Entries of any other type leave itemView as the selector received it.
        if (item instanceof ListItemHeaderViewModel) {
            itemView.set(16, 2130968637);
        } else if (item instanceof DownloadsForBrandViewModel) {
            itemView.set(3, 2130968629);
        }

    }
}
