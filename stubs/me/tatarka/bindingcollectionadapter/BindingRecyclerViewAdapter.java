// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// BindingRecyclerViewAdapter as MultiSelectBindingRecyclerViewAdapter extends it.
package me.tatarka.bindingcollectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter that inflates each item's layout through DataBindingUtil and sets the
 * item as the layout's binding variable. While attached to a RecyclerView it follows the changes
 * of an ObservableList.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ItemViewArg<T> itemViewArg;
    /**
     * The observed list holds this callback, and through it the adapter, strongly until the
     * adapter is detached; the library's adapter instead registers a callback that reaches the
     * adapter only through a weak reference.
     */
    private final ListChangedCallback callback = new ListChangedCallback();
    private List<T> items;
    private RecyclerView recyclerView;

    /** Named by the binding adapter's signature; the app's layouts set none. */
    public interface ItemIds<T> {
    }

    /** Named by the binding adapter's signature; the app's layouts set none. */
    public interface ViewHolderFactory {
    }

    /**
     * Item ids and view holder factories are never taken, so getItemId keeps RecyclerView's
     * default NO_ID and every holder is a BindingViewHolder; the library's adapter accepts both
     * through setItemIds and setViewHolderFactory.
     */
    public BindingRecyclerViewAdapter(ItemViewArg<T> itemViewArg) {
        this.itemViewArg = itemViewArg;
    }

    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        if (recyclerView != null) {
            observe(this.items, false);
            observe(items, true);
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public T getAdapterItem(int position) {
        return items.get(position);
    }

    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, T item) {
        binding.setVariable(bindingVariable, item);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** The item's layout is its view type. */
    @Override
    public int getItemViewType(int position) {
        itemViewArg.select(position, items.get(position));
        return itemViewArg.layoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = onCreateBinding(LayoutInflater.from(parent.getContext()), viewType, parent);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        itemViewArg.select(position, item);
        onBindBinding(((BindingViewHolder) holder).binding, itemViewArg.bindingVariable(), itemViewArg.layoutRes(), position, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        observe(items, true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        observe(items, false);
        this.recyclerView = null;
    }

    @SuppressWarnings("unchecked")
    private void observe(List<T> list, boolean start) {
        if (list instanceof ObservableList) {
            if (start) {
                ((ObservableList<T>) list).addOnListChangedCallback(callback);
            } else {
                ((ObservableList<T>) list).removeOnListChangedCallback(callback);
            }
        }
    }

    /** Holds the binding of an item's view. */
    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Passes the list's changes on to the RecyclerView. */
    private class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
