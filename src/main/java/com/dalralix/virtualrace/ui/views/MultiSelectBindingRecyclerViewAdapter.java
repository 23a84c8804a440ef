/*
 * Extends a data-binding RecyclerView adapter with multi-selection. A long press turns on choice
 * mode and toggles the pressed row, and while choice mode is on, plain clicks toggle rows instead
 * of reaching the item's own click handler. The selection is a set of adapter positions; toggling
 * or clearing updates the item view model's selected flag, asks for a rebind and publishes the new
 * count. Choice mode and count are held in BehaviorProcessors, so a subscriber gets the current
 * value at once and then every later change. Click handling casts items to BaseItemViewModel, so
 * items are expected to be of that type.
 */
package com.dalralix.virtualrace.ui.views;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class MultiSelectBindingRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {

    private static final String TAG = "MultiSelectBindingRecyc";

    /**
     * Keyed by position, not by item. A position counts as selected when its key is present with
     * value true, and deselecting deletes the key, so the array's size equals the selection count.
     */
    private SparseBooleanArray mSelectedItems = new SparseBooleanArray();
    /**
     * Starts at false and changes only through setIsInChoiceMode. Nothing here turns it off on its
     * own, even when the selection count falls to zero.
     */
    BehaviorProcessor<Boolean> isInChoiceModeProcessor = BehaviorProcessor
            .createDefault(false);
    /**
     * Starts at 0 and receives the selection size after every toggle or clear.
     */
    BehaviorProcessor<Integer> numberSelectedProcessor = BehaviorProcessor
            .createDefault(0);

    public MultiSelectBindingRecyclerViewAdapter(@NonNull ItemViewArg<T> itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        return super.onCreateBinding(inflater, layoutId, viewGroup);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, final int bindingVariable, @LayoutRes int layoutId, final int position, final T item) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);

        // Rebinding restores the selected flag from the stored positions, with a missing key read
        // as false, so a recycled view shows the right state after notifyItemChanged.
        if (item instanceof BaseItemViewModel) {
            BaseItemViewModel viewModel = (BaseItemViewModel) item;
            Boolean selected = mSelectedItems.get(position);
            viewModel.setSelected(selected == null ? false : selected);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The listeners are set again on every bind, replacing the ones left by the previous item
        // shown in this recycled view.
        holder.itemView.setClickable(true);
        // A long press enters choice mode and toggles this item. Both listeners read the holder's
        // current adapter position.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                // A holder whose item was removed, or is not yet laid out, has no position, so the
                // press is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                setIsInChoiceMode(true);
                switchSelectedState(currentPosition);
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                BaseItemViewModel itemViewModel = (BaseItemViewModel) getAdapterItem(currentPosition);
                // In choice mode a click only changes the selection; outside it, the item's own
                // click handler runs.
                if(isInChoiceModeProcessor.getValue()) {
                    switchSelectedState(currentPosition);
                    if(itemViewModel != null) {
                        itemViewModel.setSelected(isSelected(currentPosition));
                    }
                } else {
                    if(itemViewModel != null) {
                        itemViewModel.onItemClicked(v);
                    }
                }
            }
        });
    }

    public boolean isSelected(int position) {
        // Builds the full list of selected keys on each call, so the cost grows with the number of
        // selected rows.
        return getSelectedItems().contains(position);
    }

    /**
     * Flips one position. A present key is deleted and the item marked unselected; a missing one
     * is stored as true and the item marked selected. The row is then rebound and the new count
     * published. For example, with 2 and 5 selected, toggling 5 leaves {2} and publishes 1. The
     * item at the position must be a non-null BaseItemViewModel.
     */
    public void switchSelectedState(int position) {
        BaseItemViewModel itemViewModel = (BaseItemViewModel) getAdapterItem(position);
        if (mSelectedItems.get(position)) {
            mSelectedItems.delete(position);
            itemViewModel.setSelected(false);
        } else {
            mSelectedItems.put(position, true);
            itemViewModel.setSelected(true);
        }
        notifyItemChanged(position);
        numberSelectedProcessor.onNext(getSelectedItemCount());
    }

    public void clearSelectedState() {
        // The positions are copied before clearing, because after clear() the array can no longer
        // tell which rows to reset and rebind.
        List<Integer> selection = getSelectedItems();
        mSelectedItems.clear();
        for (Integer i : selection) {
            BaseItemViewModel itemViewModel = (BaseItemViewModel) getAdapterItem(i);
            itemViewModel.setSelected(false);
            notifyItemChanged(i);
        }
        numberSelectedProcessor.onNext(getSelectedItemCount());
    }

    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    /**
     * Keys come out in ascending order because SparseBooleanArray keeps its keys sorted.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(mSelectedItems.size());
        for (int i = 0; i < mSelectedItems.size(); ++i) {
            items.add(mSelectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * Only publishes the mode and leaves the stored selection untouched, so a caller wanting a
     * fresh start also calls clearSelectedState.
     */
    public void setIsInChoiceMode(boolean isInChoice) {
        isInChoiceModeProcessor.onNext(isInChoice);
    }

    public boolean getIsInChoiceMode() {
        return isInChoiceModeProcessor.getValue();
    }

    /**
     * Returns the processor itself, typed as a Flowable, so a new subscriber first receives the
     * current mode.
     */
    public Flowable<Boolean> getIsInChoiceModeFlow() {
        return isInChoiceModeProcessor;
    }

    public Flowable<Integer> getnumberSelectedFlow() {
        return numberSelectedProcessor;
    }
}
