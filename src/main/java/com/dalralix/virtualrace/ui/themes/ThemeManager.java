package com.dalralix.virtualrace.ui.themes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Holds the theme of the screen on show and publishes each new one to the host, which applies
 * it to the app bar; screens make themes with builder(), starting from the app colours.
 */
public class ThemeManager {
    private final Context context;
    /**
     * Keeps the last theme and replays it to each new subscriber.
     */
    private final BehaviorProcessor<Theme> themeProcessor = BehaviorProcessor.create();

    public ThemeManager(Context context) {
        // Assigned before the first builder() call below, since ThemeBuilder's constructor reads
        // context for the app colours.
        this.context = context;
        // The app colours until a screen sets its own, so a screen opened first has a theme.
        setTheme(builder().build());
    }

    /**
     * Text colours for content on a light (dark text) or dark (light text) background.
     */
    public static ColorStateList getTextColorStateList(Context context, Boolean isLight) {
        // isLight is unboxed, so null throws NullPointerException.
        return ContextCompat.getColorStateList(context, isLight
                ? R.color.abc_primary_text_material_light
                : R.color.abc_primary_text_material_dark);
    }

    /**
     * Applies the theme to a host's collapsing app bar: title, colours, expanded or collapsed,
     * and the image, in the expanded header or in the toolbar while the header is collapsed; the
     * other view, and both where the theme has none, show nothing.
     */
    public static void applyToAppBar(Theme theme, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                     ImageView expandedImage, ImageView toolbarImage) {
        collapsingToolbar.setTitle(theme.getTitle());
        collapsingToolbar.setContentScrimColor(theme.getColorPrimary());
        collapsingToolbar.setBackgroundColor(theme.getColorPrimary());
        appBar.setExpanded(!theme.isCollapsed());
        // Both views are cleared first so a logo from the previous theme, or a load still under
        // way, does not stay in the view that should be empty.
        Glide.clear(expandedImage);
        Glide.clear(toolbarImage);
        if (theme.getImageLogo() != null) {
            BaseViewModel.fetchImage(theme.isCollapsed() ? toolbarImage : expandedImage, theme.getImageLogo().toString());
        }
    }

    public ThemeBuilder builder() {
        return new ThemeBuilder();
    }

    public void setTheme(Theme theme) {
        // The same Theme instance reaches every subscriber; changing it after this call alters
        // getTheme() without a new emission. RxJava 2 rejects a null theme.
        themeProcessor.onNext(theme);
    }

    /**
     * The last theme set, at first the app colours.
     */
    public Theme getTheme() {
        return themeProcessor.getValue();
    }

    /**
     * Emits the current theme on subscription, then each theme set after it.
     */
    public Flowable<Theme> getThemeFlowable() {
        return themeProcessor;
    }

    /**
     * Makes a theme in the app colours; each setter changes that one field, later calls win.
     */
    public class ThemeBuilder {
        private final Theme theme = new Theme();

        ThemeBuilder() {
            // Every theme starts from the app colours; setBrand changes only the primary, so the
            // accent stays the app's.
            theme.setColorPrimary(ContextCompat.getColor(context, R.color.colorPrimary));
            theme.setColorAccent(ContextCompat.getColor(context, R.color.colorAccent));
        }

        public ThemeBuilder setTitle(int titleRes) {
            // The resource id must name a string, or getString throws Resources.NotFoundException.
            theme.setTitle(context.getString(titleRes));
            return this;
        }

        public ThemeBuilder setTitle(String title) {
            theme.setTitle(title);
            return this;
        }

        /**
         * The brand's background colour becomes the primary colour and its logo heads the header.
         */
        public ThemeBuilder setBrand(Brand brand) {
            if (brand != null) {
                if (!TextUtils.isEmpty(brand.getBackgroundColor())) {
                    // parseColor throws IllegalArgumentException for a string it cannot read; an
                    // empty or null colour keeps the app primary. For example, "#FF0000" gives
                    // 0xFFFF0000.
                    theme.setColorPrimary(Color.parseColor(brand.getBackgroundColor()));
                }
                if (!TextUtils.isEmpty(brand.getLogo())) {
                    theme.setImageLogo(Uri.parse(brand.getLogo()));
                }
            }
            return this;
        }

        public ThemeBuilder setIsCollapsed(boolean isCollapsed) {
            theme.setIsCollapsed(isCollapsed);
            return this;
        }

        public ThemeBuilder setShowUpButton(boolean showUpButton) {
            theme.setShowUpButton(showUpButton);
            return this;
        }

        public ThemeBuilder setImageLogo(Uri imageLogo) {
            theme.setImageLogo(imageLogo);
            return this;
        }

        /**
         * Copies every field of the given theme; a null theme leaves the app colours.
         */
        public ThemeBuilder fromTheme(Theme from) {
            if (from != null) {
                theme.setColorPrimary(from.getColorPrimary());
                theme.setColorAccent(from.getColorAccent());
                theme.setTitle(from.getTitle());
                theme.setImageLogo(from.getImageLogo());
                theme.setIsCollapsed(from.isCollapsed());
                // Collapsible and the hide flags have no builder setters, so copying a theme is
                // the only way the builder carries them.
                theme.setCollapsible(from.isCollapsible());
                theme.setShowUpButton(from.getShowUpButton());
                theme.setHideActionBar(from.getHideActionBar());
                theme.setHideActionBarNavigation(from.getHideActionBarNavigation());
            }
            return this;
        }

        public Theme build() {
            // Returns the same instance each call; setters used after build() still change the
            // built theme.
            return theme;
        }
    }
}
