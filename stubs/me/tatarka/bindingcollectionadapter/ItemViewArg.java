// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// ItemViewArg as the adapters and the adapter factory take it.
package me.tatarka.bindingcollectionadapter;

/**
 * A fixed ItemView, or a selector that picks the ItemView for each item.
 */
public class ItemViewArg<T> {
    private final ItemView itemView;
    private final ItemViewSelector<T> selector;

    private ItemViewArg(ItemView itemView, ItemViewSelector<T> selector) {
        this.itemView = itemView;
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemView itemView) {
        return new ItemViewArg<>(itemView, null);
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(ItemView.of(0, 0), selector);
    }

    /** Sets the ItemView for the item at the position, when a selector chooses it. */
    public void select(int position, T item) {
        if (selector != null) {
            selector.select(itemView, position, item);
        }
    }

    public int bindingVariable() {
        return itemView.bindingVariable();
    }

    public int layoutRes() {
        return itemView.layoutRes();
    }
}
