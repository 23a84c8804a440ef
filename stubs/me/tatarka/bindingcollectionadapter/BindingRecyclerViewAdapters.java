// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// the binding adapters the generated bindings call.
package me.tatarka.bindingcollectionadapter;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Binding adapters that give a RecyclerView its items and its layout manager.
 */
public class BindingRecyclerViewAdapters {
    /**
     * Gives the RecyclerView an adapter over the items, made by the factory if one is set, or
     * hands the items to the adapter it already has. Without an item view it has no adapter.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"itemView", "items", "adapter", "itemIds", "viewHolder"}, requireAll = false)
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> itemViewArg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        if (itemViewArg == null) {
            recyclerView.setAdapter(null);
            return;
        }
        // itemIds and viewHolder are ignored here; the library also gives them to the adapter.
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = factory == null ? new BindingRecyclerViewAdapter<T>(itemViewArg) : factory.<T>create(recyclerView, itemViewArg);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
