/*
 * Holds the binding-variable names that DataBinderMapper.convertBrIdToString looks up by numeric
 * id. The private constructor keeps the class from being instantiated.
 */
package android.databinding;

class DataBinderMapper$InnerBrLookup {
  private DataBinderMapper$InnerBrLookup() {}

  /**
   * Each entry's position is its id, so inserting, removing or reordering an entry changes the
   * name returned for every later id.
   */
  static String[] sKeys = new String[]{
    "_all",
    "R",
    "accountEmail",
    "brandDownloadsViewModel",
    "brandListCardViewModel",
    "brandListEventViewModel",
    "brandListViewModel",
    "colorAccent",
    "colorPrimary",
    "downloadItemViewModel",
    "downloadsViewModel",
    "eventHomeViewModel",
    "eventWindow",
    "fileSize",
    "firstNewsPreviewTitle",
    "footerText",
    "headerItem",
    "imageResourceId",
    "imageUrl",
    "loginViewModel",
    "maxTitleLines",
    "race",
    "raceWindow",
    "runDistanceItemViewModel",
    "runLogViewModel",
    "secondNewsPreviewTitle",
    "shortDate",
    "showSubtitle",
    "subtitle",
    "title",
    "viewModel"};
}
