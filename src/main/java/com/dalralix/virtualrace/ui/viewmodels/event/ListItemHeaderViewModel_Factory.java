/*
 * Builds ListItemHeaderViewModel instances for Dagger by calling the no-argument constructor and
 * then running the members injector over the result; create only wraps the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListItemHeaderViewModel_Factory implements Factory<ListItemHeaderViewModel> {
  private final MembersInjector<ListItemHeaderViewModel> listItemHeaderViewModelMembersInjector;

  public ListItemHeaderViewModel_Factory(
      MembersInjector<ListItemHeaderViewModel> listItemHeaderViewModelMembersInjector) {
    // The assert only runs when assertions are enabled.
    assert listItemHeaderViewModelMembersInjector != null;
    this.listItemHeaderViewModelMembersInjector = listItemHeaderViewModelMembersInjector;
  }

  @Override
  public ListItemHeaderViewModel get() {
    // Each call returns a new, separate header, so different sections never share header state.
    return MembersInjectors.injectMembers(
        listItemHeaderViewModelMembersInjector, new ListItemHeaderViewModel());
  }

  public static Factory<ListItemHeaderViewModel> create(
      MembersInjector<ListItemHeaderViewModel> listItemHeaderViewModelMembersInjector) {
    return new ListItemHeaderViewModel_Factory(listItemHeaderViewModelMembersInjector);
  }
}
