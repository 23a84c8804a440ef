// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// MergeObservableList as EventHomeViewModel builds its list with it.
package me.tatarka.bindingcollectionadapter.collections;

import android.databinding.ListChangeRegistry;
import android.databinding.ObservableList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A read-only list made of single items and whole ObservableLists one after another; changes
 * of the inserted lists are passed on at their place in the whole.
 */
public class MergeObservableList<T> extends AbstractList<T> implements ObservableList<T> {
    /**
     * Parts can only be added here; the library's MergeObservableList can also take them out again
     * with removeItem and removeList.
     */
    private final List<List<? extends T>> parts = new ArrayList<>();
    private final ListChangeRegistry callbacks = new ListChangeRegistry();
    private final PartChangedCallback partChangedCallback = new PartChangedCallback();

    public MergeObservableList<T> insertItem(T object) {
        parts.add(Collections.singletonList(object));
        modCount++;
        callbacks.notifyInserted(this, size() - 1, 1);
        return this;
    }

    @SuppressWarnings("unchecked")
    public MergeObservableList<T> insertList(ObservableList<? extends T> list) {
        int start = size();
        parts.add(list);
        modCount++;
        ((ObservableList<T>) list).addOnListChangedCallback(partChangedCallback);
        if (!list.isEmpty()) {
            callbacks.notifyInserted(this, start, list.size());
        }
        return this;
    }

    @Override
    public T get(int index) {
        int rest = index;
        for (List<? extends T> part : parts) {
            if (rest < part.size()) {
                return part.get(rest);
            }
            rest -= part.size();
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + size());
    }

    @Override
    public int size() {
        int size = 0;
        for (List<? extends T> part : parts) {
            size += part.size();
        }
        return size;
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    /** Where the part starts in the whole list. */
    private int offsetOf(List<?> part) {
        int offset = 0;
        for (List<? extends T> each : parts) {
            if (each == part) {
                break;
            }
            offset += each.size();
        }
        return offset;
    }

    /** Passes a part's changes on, moved by the part's offset. */
    private class PartChangedCallback extends OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            modCount++;
            callbacks.notifyChanged(MergeObservableList.this);
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            callbacks.notifyChanged(MergeObservableList.this, offsetOf(sender) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            modCount++;
            callbacks.notifyInserted(MergeObservableList.this, offsetOf(sender) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            int offset = offsetOf(sender);
            callbacks.notifyMoved(MergeObservableList.this, offset + fromPosition, offset + toPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            modCount++;
            callbacks.notifyRemoved(MergeObservableList.this, offsetOf(sender) + positionStart, itemCount);
        }
    }
}
