/*
 * Maps the app's layouts to their generated binding classes for the data-binding runtime.
 * getLayoutId turns a view tag of the form layout/<name>_0 into an R.layout id. getDataBinder
 * takes that id and the root view and builds a binding by calling the matching layout's bind
 * method. convertBrIdToString turns a numeric binding-variable id into its name through the
 * InnerBrLookup table. The lookups share no mutable state, and an unknown input yields 0 or null
 * rather than an exception.
 */
package android.databinding;

import android.view.View;

/**
 * Its only field is a static final constant, so one instance can serve any number of lookups
 * without setup.
 */
public class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Picks the generated binding by exact layout id and passes it the view and component. For
   * example, R.layout.login_fragment reaches LoginFragmentBinding.bind(view, bindingComponent).
   * Each of the 37 ids here also has a tag case in getLayoutId, so any tag resolved there can be
   * bound here. An id that matches no case, including 0 from getLayoutId, falls through to the
   * null return, so callers must check for null before using the binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so this switch only compiles while the R.layout
    // fields are static final ints. Two layouts sharing a value would also be rejected as
    // duplicate labels.
    switch(layoutId) {
      case  com.dalralix.virtualrace.R.layout.activity_run:{
        return com.dalralix.virtualrace.databinding.ActivityRunBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.activity_run_sharing:{
        return com.dalralix.virtualrace.databinding.ActivityRunSharingBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.brand_home_fragment:{
        return com.dalralix.virtualrace.databinding.BrandHomeFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.brand_home_race_card:{
        return com.dalralix.virtualrace.databinding.BrandHomeRaceCardBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.brandlist_cardview:{
        return com.dalralix.virtualrace.databinding.BrandlistCardviewBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.brandlist_event_itemview:{
        return com.dalralix.virtualrace.databinding.BrandlistEventItemviewBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.brandlist_fragment:{
        return com.dalralix.virtualrace.databinding.BrandlistFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.downloads_brand_card:{
        return com.dalralix.virtualrace.databinding.DownloadsBrandCardBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.downloads_fragment:{
        return com.dalralix.virtualrace.databinding.DownloadsFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.event_home_fragment:{
        return com.dalralix.virtualrace.databinding.EventHomeFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.help_fragment:{
        return com.dalralix.virtualrace.databinding.HelpFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.help_menu_itemview:{
        return com.dalralix.virtualrace.databinding.HelpMenuItemviewBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.help_support_fragment:{
        return com.dalralix.virtualrace.databinding.HelpSupportFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.licenses_fragment:{
        return com.dalralix.virtualrace.databinding.LicensesFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_download:{
        return com.dalralix.virtualrace.databinding.ListItemDownloadBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_header:{
        return com.dalralix.virtualrace.databinding.ListItemHeaderBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_news_item:{
        return com.dalralix.virtualrace.databinding.ListItemNewsItemBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_race_leaderboard:{
        return com.dalralix.virtualrace.databinding.ListItemRaceLeaderboardBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_run_description:{
        return com.dalralix.virtualrace.databinding.ListItemRunDescriptionBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_run_event:{
        return com.dalralix.virtualrace.databinding.ListItemRunEventBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_run_log:{
        return com.dalralix.virtualrace.databinding.ListItemRunLogBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.list_item_split:{
        return com.dalralix.virtualrace.databinding.ListItemSplitBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.login_fragment:{
        return com.dalralix.virtualrace.databinding.LoginFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.news_item_fragment:{
        return com.dalralix.virtualrace.databinding.NewsItemFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.race_link_fragment:{
        return com.dalralix.virtualrace.databinding.RaceLinkFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.run_active_fragment:{
        return com.dalralix.virtualrace.databinding.RunActiveFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.run_complete_fragment:{
        return com.dalralix.virtualrace.databinding.RunCompleteFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.run_countdown_fragment:{
        return com.dalralix.virtualrace.databinding.RunCountdownFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.run_detail_fragment:{
        return com.dalralix.virtualrace.databinding.RunDetailFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.run_log_fragment:{
        return com.dalralix.virtualrace.databinding.RunLogFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.settings_fragment:{
        return com.dalralix.virtualrace.databinding.SettingsFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.settings_music_fragment:{
        return com.dalralix.virtualrace.databinding.SettingsMusicFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.settings_run_distance_fragment:{
        return com.dalralix.virtualrace.databinding.SettingsRunDistanceFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.settings_run_distance_itemview:{
        return com.dalralix.virtualrace.databinding.SettingsRunDistanceItemviewBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.settings_tracker_fragment:{
        return com.dalralix.virtualrace.databinding.SettingsTrackerFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.support_fragment:{
        return com.dalralix.virtualrace.databinding.SupportFragmentBinding.bind(view, bindingComponent);
      }
      case  com.dalralix.virtualrace.R.layout.tutorial_fragment:{
        return com.dalralix.virtualrace.databinding.TutorialFragmentBinding.bind(view, bindingComponent);
      }
    }
    // Reached for any id not listed above, so an unknown layout gives null instead of an
    // exception.
    return null;
  }
  /**
   * Returns null for every argument, so a layout bound from several root views gets no binding
   * from this class.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag string to a layout id by exact match, and the caller can then pass that id to
   * getDataBinder. The tag wraps the layout file name as layout/<name>_0. For example,
   * layout/settings_fragment_0 gives R.layout.settings_fragment, while layout/settings_fragment_1
   * matches nothing and returns 0.
   */
  int getLayoutId(String tag) {
    // Checked first because a switch on a null String throws NullPointerException; a null tag is
    // reported as 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is case-sensitive and the
    // order of the cases does not matter.
    switch(tag) {
      // Each case returns the layout whose name sits between layout/ and _0. A layout added to
      // getDataBinder needs a matching tag case here, or its tag will resolve to 0.
      case "layout/brandlist_fragment_0": {
        return com.dalralix.virtualrace.R.layout.brandlist_fragment;
      }
      case "layout/tutorial_fragment_0": {
        return com.dalralix.virtualrace.R.layout.tutorial_fragment;
      }
      case "layout/settings_tracker_fragment_0": {
        return com.dalralix.virtualrace.R.layout.settings_tracker_fragment;
      }
      case "layout/list_item_run_description_0": {
        return com.dalralix.virtualrace.R.layout.list_item_run_description;
      }
      case "layout/help_fragment_0": {
        return com.dalralix.virtualrace.R.layout.help_fragment;
      }
      case "layout/run_log_fragment_0": {
        return com.dalralix.virtualrace.R.layout.run_log_fragment;
      }
      case "layout/list_item_split_0": {
        return com.dalralix.virtualrace.R.layout.list_item_split;
      }
      case "layout/brand_home_fragment_0": {
        return com.dalralix.virtualrace.R.layout.brand_home_fragment;
      }
      case "layout/run_countdown_fragment_0": {
        return com.dalralix.virtualrace.R.layout.run_countdown_fragment;
      }
      case "layout/activity_run_0": {
        return com.dalralix.virtualrace.R.layout.activity_run;
      }
      case "layout/help_support_fragment_0": {
        return com.dalralix.virtualrace.R.layout.help_support_fragment;
      }
      case "layout/event_home_fragment_0": {
        return com.dalralix.virtualrace.R.layout.event_home_fragment;
      }
      case "layout/run_detail_fragment_0": {
        return com.dalralix.virtualrace.R.layout.run_detail_fragment;
      }
      case "layout/login_fragment_0": {
        return com.dalralix.virtualrace.R.layout.login_fragment;
      }
      case "layout/race_link_fragment_0": {
        return com.dalralix.virtualrace.R.layout.race_link_fragment;
      }
      case "layout/downloads_brand_card_0": {
        return com.dalralix.virtualrace.R.layout.downloads_brand_card;
      }
      case "layout/list_item_run_log_0": {
        return com.dalralix.virtualrace.R.layout.list_item_run_log;
      }
      case "layout/list_item_download_0": {
        return com.dalralix.virtualrace.R.layout.list_item_download;
      }
      case "layout/list_item_news_item_0": {
        return com.dalralix.virtualrace.R.layout.list_item_news_item;
      }
      case "layout/list_item_header_0": {
        return com.dalralix.virtualrace.R.layout.list_item_header;
      }
      case "layout/downloads_fragment_0": {
        return com.dalralix.virtualrace.R.layout.downloads_fragment;
      }
      case "layout/settings_fragment_0": {
        return com.dalralix.virtualrace.R.layout.settings_fragment;
      }
      case "layout/run_active_fragment_0": {
        return com.dalralix.virtualrace.R.layout.run_active_fragment;
      }
      case "layout/support_fragment_0": {
        return com.dalralix.virtualrace.R.layout.support_fragment;
      }
      case "layout/brand_home_race_card_0": {
        return com.dalralix.virtualrace.R.layout.brand_home_race_card;
      }
      case "layout/brandlist_event_itemview_0": {
        return com.dalralix.virtualrace.R.layout.brandlist_event_itemview;
      }
      case "layout/list_item_race_leaderboard_0": {
        return com.dalralix.virtualrace.R.layout.list_item_race_leaderboard;
      }
      case "layout/licenses_fragment_0": {
        return com.dalralix.virtualrace.R.layout.licenses_fragment;
      }
      case "layout/brandlist_cardview_0": {
        return com.dalralix.virtualrace.R.layout.brandlist_cardview;
      }
      case "layout/activity_run_sharing_0": {
        return com.dalralix.virtualrace.R.layout.activity_run_sharing;
      }
      case "layout/settings_run_distance_itemview_0": {
        return com.dalralix.virtualrace.R.layout.settings_run_distance_itemview;
      }
      case "layout/help_menu_itemview_0": {
        return com.dalralix.virtualrace.R.layout.help_menu_itemview;
      }
      case "layout/settings_run_distance_fragment_0": {
        return com.dalralix.virtualrace.R.layout.settings_run_distance_fragment;
      }
      case "layout/list_item_run_event_0": {
        return com.dalralix.virtualrace.R.layout.list_item_run_event;
      }
      case "layout/news_item_fragment_0": {
        return com.dalralix.virtualrace.R.layout.news_item_fragment;
      }
      case "layout/settings_music_fragment_0": {
        return com.dalralix.virtualrace.R.layout.settings_music_fragment;
      }
      case "layout/run_complete_fragment_0": {
        return com.dalralix.virtualrace.R.layout.run_complete_fragment;
      }
    }
    // Android resource ids are never 0, so this value cannot collide with a real layout, and
    // getDataBinder returns null for it.
    return 0;
  }

  /**
   * Uses the id as an index into InnerBrLookup.sKeys: 0 gives _all, 3 gives
   * brandDownloadsViewModel and 30 gives viewModel.
   */
  String convertBrIdToString(int id) {
    // With 31 keys the valid range is 0 to 30, so -1 or 31 returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= DataBinderMapper$InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the shared array element itself; Strings are immutable, so a caller cannot alter the
    // table through the returned value.
    return DataBinderMapper$InnerBrLookup.sKeys[id];
  }
}
