// Stands in for BindingCollectionAdapter 1.3.0 (me.tatarka.bindingcollectionadapter, not served):
// the conversions the generated bindings call.
package me.tatarka.bindingcollectionadapter;

import android.databinding.BindingConversion;

/**
 * Turns the itemView value of a layout, an ItemView or an ItemViewSelector, into the ItemViewArg
 * the adapters take.
 */
public class BindingCollectionAdapters {
    @BindingConversion
    public static ItemViewArg toItemViewArg(ItemView itemView) {
        return itemView == null ? null : ItemViewArg.of(itemView);
    }

    @BindingConversion
    public static ItemViewArg toItemViewArg(ItemViewSelector<?> selector) {
        return selector == null ? null : ItemViewArg.of(selector);
    }
}
