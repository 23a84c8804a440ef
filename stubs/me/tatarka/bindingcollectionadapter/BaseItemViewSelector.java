// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// BaseItemViewSelector as the view models extend it.
package me.tatarka.bindingcollectionadapter;

/**
 * An ItemViewSelector with one layout unless viewTypeCount is overridden.
 */
public abstract class BaseItemViewSelector<T> implements ItemViewSelector<T> {
    @Override
    public int viewTypeCount() {
        return 1;
    }
}
