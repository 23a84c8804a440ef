/*
 * Builds RunDistanceItemViewModel for Dagger. get asks each provider for a Context, a
 * SettingsRepository and a DurationFormatter, and constructs the view model, which subscribes to
 * the mission code at once. It then applies the members injector. Every get call yields a distinct
 * instance, and create wraps the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunDistanceItemViewModel_Factory implements Factory<RunDistanceItemViewModel> {
  private final MembersInjector<RunDistanceItemViewModel> runDistanceItemViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public RunDistanceItemViewModel_Factory(
      MembersInjector<RunDistanceItemViewModel> runDistanceItemViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider first shows up as a
    // failure in get().
    assert runDistanceItemViewModelMembersInjector != null;
    this.runDistanceItemViewModelMembersInjector = runDistanceItemViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public RunDistanceItemViewModel get() {
    // Construction happens before member injection, so the constructor's mission-code subscription
    // is already live while any injected members are still unset.
    return MembersInjectors.injectMembers(
        runDistanceItemViewModelMembersInjector,
        new RunDistanceItemViewModel(
            contextProvider.get(),
            settingsRepositoryProvider.get(),
            durationFormatterProvider.get()));
  }

  public static Factory<RunDistanceItemViewModel> create(
      MembersInjector<RunDistanceItemViewModel> runDistanceItemViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    return new RunDistanceItemViewModel_Factory(
        runDistanceItemViewModelMembersInjector,
        contextProvider,
        settingsRepositoryProvider,
        durationFormatterProvider);
  }
}
