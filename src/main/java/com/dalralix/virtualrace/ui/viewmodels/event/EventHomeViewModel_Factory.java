/*
 * Builds EventHomeViewModel instances for Dagger. On each get call, the context, event and brand
 * repositories, navigator and theme manager are resolved immediately. The sync manager is wrapped
 * in a lazy handle, and the three list-item providers are passed through unresolved so the view
 * model can create new rows on each refresh. The members injector then runs over the constructed
 * object, and create only forwards to the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventHomeViewModel_Factory implements Factory<EventHomeViewModel> {
  private final MembersInjector<EventHomeViewModel> eventHomeViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Never called directly; get wraps it in DoubleCheck.lazy, so each new view model gets its own
   * lazy handle that resolves the sync manager at most once.
   */
  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<BrandRepository> brandRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Passed as a provider rather than a value, because the view model calls it once in its
   * constructor and again for every workout row on each refresh.
   */
  private final Provider<ListItemRunDescriptionViewModel> runDescriptionViewModelProvider;

  private final Provider<ListItemNewsItemViewModel> newsItemViewModelProvider;

  /**
   * Called only once per view model, in its constructor, to obtain the single reused leaderboard
   * item.
   */
  private final Provider<ListItemRaceLeaderboardViewModel> leaderboardViewModelProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public EventHomeViewModel_Factory(
      MembersInjector<EventHomeViewModel> eventHomeViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ListItemRunDescriptionViewModel> runDescriptionViewModelProvider,
      Provider<ListItemNewsItemViewModel> newsItemViewModelProvider,
      Provider<ListItemRaceLeaderboardViewModel> leaderboardViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider otherwise
    // surfaces as a failure inside get.
    assert eventHomeViewModelMembersInjector != null;
    this.eventHomeViewModelMembersInjector = eventHomeViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert brandRepositoryProvider != null;
    this.brandRepositoryProvider = brandRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert runDescriptionViewModelProvider != null;
    this.runDescriptionViewModelProvider = runDescriptionViewModelProvider;
    assert newsItemViewModelProvider != null;
    this.newsItemViewModelProvider = newsItemViewModelProvider;
    assert leaderboardViewModelProvider != null;
    this.leaderboardViewModelProvider = leaderboardViewModelProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public EventHomeViewModel get() {
    // Constructor arguments are resolved before the members injector runs, so anything it injects
    // is unavailable inside the EventHomeViewModel constructor.
    return MembersInjectors.injectMembers(
        eventHomeViewModelMembersInjector,
        new EventHomeViewModel(
            contextProvider.get(),
            DoubleCheck.lazy(backgroundSyncManagerLazyProvider),
            eventRepositoryProvider.get(),
            brandRepositoryProvider.get(),
            navigatorProvider.get(),
            runDescriptionViewModelProvider,
            newsItemViewModelProvider,
            leaderboardViewModelProvider,
            themeManagerProvider.get()));
  }

  /**
   * Static wrapper over the constructor, with the same argument order.
   */
  public static Factory<EventHomeViewModel> create(
      MembersInjector<EventHomeViewModel> eventHomeViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ListItemRunDescriptionViewModel> runDescriptionViewModelProvider,
      Provider<ListItemNewsItemViewModel> newsItemViewModelProvider,
      Provider<ListItemRaceLeaderboardViewModel> leaderboardViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new EventHomeViewModel_Factory(
        eventHomeViewModelMembersInjector,
        contextProvider,
        backgroundSyncManagerLazyProvider,
        eventRepositoryProvider,
        brandRepositoryProvider,
        navigatorProvider,
        runDescriptionViewModelProvider,
        newsItemViewModelProvider,
        leaderboardViewModelProvider,
        themeManagerProvider);
  }
}
