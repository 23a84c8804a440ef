// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// ItemView as the view models and selectors use it.
package me.tatarka.bindingcollectionadapter;

import android.support.annotation.LayoutRes;

/**
 * The layout an item is shown with, and the binding variable the item is set to in it.
 */
public final class ItemView {
    private int bindingVariable;
    @LayoutRes
    private int layoutRes;

    private ItemView(int bindingVariable, @LayoutRes int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
    }

    public static ItemView of(int bindingVariable, @LayoutRes int layoutRes) {
        return new ItemView(bindingVariable, layoutRes);
    }

    public ItemView set(int bindingVariable, @LayoutRes int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    @LayoutRes
    public int layoutRes() {
        return layoutRes;
    }
}
