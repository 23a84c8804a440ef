/*
 * Builds NewsItemViewModel objects for dependency injection. get() asks each of the four providers
 * for a value and passes them in constructor order. It then applies the members injector to the
 * new instance. The constructor asserts that every argument is non-null and stores it, and create
 * is a static shortcut to that constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsItemViewModel_Factory implements Factory<NewsItemViewModel> {
  private final MembersInjector<NewsItemViewModel> newsItemViewModelMembersInjector;

  private final Provider<NewsItemRepository> newsItemRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NewsItemViewModel_Factory(
      MembersInjector<NewsItemViewModel> newsItemViewModelMembersInjector,
      Provider<NewsItemRepository> newsItemRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These checks run only when assertions are enabled for the runtime.
    assert newsItemViewModelMembersInjector != null;
    this.newsItemViewModelMembersInjector = newsItemViewModelMembersInjector;
    assert newsItemRepositoryProvider != null;
    this.newsItemRepositoryProvider = newsItemRepositoryProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NewsItemViewModel get() {
    // Each call yields a new view model; the repositories, theme manager and analytics manager are
    // whatever the providers hand out at that moment.
    return MembersInjectors.injectMembers(
        newsItemViewModelMembersInjector,
        new NewsItemViewModel(
            newsItemRepositoryProvider.get(),
            eventRepositoryProvider.get(),
            themeManagerProvider.get(),
            analyticsManagerProvider.get()));
  }

  /**
   * Returns a new factory holding the given injector and providers, with no other work.
   */
  public static Factory<NewsItemViewModel> create(
      MembersInjector<NewsItemViewModel> newsItemViewModelMembersInjector,
      Provider<NewsItemRepository> newsItemRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NewsItemViewModel_Factory(
        newsItemViewModelMembersInjector,
        newsItemRepositoryProvider,
        eventRepositoryProvider,
        themeManagerProvider,
        analyticsManagerProvider);
  }
}
