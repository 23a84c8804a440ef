/*
 * Abstract base for list items that show one run event. Subclasses supply the title, subtitle,
 * image, footer and layout flags, which data binding reads through the @Bindable getters.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.databinding.Bindable;

import com.dalralix.virtualrace.data.models.run.event.RunEvent;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

/**
 * ViewModel that represents a run event.
 */
public abstract class RunEventViewModel<T extends RunEvent> extends BaseItemViewModel<T> {
  @Bindable
  public abstract String getTitle();

  @Bindable
  public abstract String getSubtitle();

  @Bindable
  public abstract int getMaxTitleLines();

  @Bindable
  public abstract int getImageResourceId();

  @Bindable
  public abstract String getFooterText();

  @Bindable
  public abstract boolean getShowSubtitle();

  /**
   * Unchecked cast of the inherited item to T.
   */
  public T getItem() {
    return (T) this.item;
  }
}
