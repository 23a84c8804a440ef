/*
 * Gives each binding variable and observable property a fixed integer id, so the generated
 * bindings can route setVariable calls and property-change notices by number instead of by name.
 */
package com.dalralix.virtualrace;

/**
 * Binding variable and property ids; each value is the index of its name in
 * DataBinderMapper$InnerBrLookup, and the bindings hard-code the same numbers.
 */
public class BR {
        /**
         * Id 0 is the one the bindings below react to as the fieldId in their onChange handlers,
         * so a whole-object change notice marks a field dirty.
         */
        public static final int _all = 0;
        public static final int R = 1;
        public static final int accountEmail = 2;
        public static final int brandDownloadsViewModel = 3;
        public static final int brandListCardViewModel = 4;
        public static final int brandListEventViewModel = 5;
        public static final int brandListViewModel = 6;
        public static final int colorAccent = 7;
        public static final int colorPrimary = 8;
        public static final int downloadItemViewModel = 9;
        public static final int downloadsViewModel = 10;
        public static final int eventHomeViewModel = 11;
        public static final int eventWindow = 12;
        public static final int fileSize = 13;
        public static final int firstNewsPreviewTitle = 14;
        public static final int footerText = 15;
        public static final int headerItem = 16;
        public static final int imageResourceId = 17;
        public static final int imageUrl = 18;
        public static final int loginViewModel = 19;
        public static final int maxTitleLines = 20;
        public static final int race = 21;
        public static final int raceWindow = 22;
        public static final int runDistanceItemViewModel = 23;
        public static final int runLogViewModel = 24;
        public static final int secondNewsPreviewTitle = 25;
        public static final int shortDate = 26;
        public static final int showSubtitle = 27;
        public static final int subtitle = 28;
        public static final int title = 29;
        /**
         * The three help bindings match 30 in setVariable and pass it to notifyPropertyChanged; if
         * this value is renumbered without them, their setVariable returns false and the view
         * model is never set.
         */
        public static final int viewModel = 30;
}
