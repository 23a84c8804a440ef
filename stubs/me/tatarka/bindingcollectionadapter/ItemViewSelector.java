// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// ItemViewSelector as the view models implement it.
package me.tatarka.bindingcollectionadapter;

/**
 * Chooses, item by item, the ItemView a list shows each item with.
 */
public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    /** How many different layouts select can choose. */
    int viewTypeCount();
}
