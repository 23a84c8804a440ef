/*
 * Holds the visual settings one screen asks for. Only the two colours notify data binding: each
 * colour setter stores the value, recomputes the matching light flag and fires a property change.
 * The title, logo and app bar flags are plain fields, read by whatever code applies the theme.
 */
package com.dalralix.virtualrace.ui.themes;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.graphics.ColorUtils;

import com.dalralix.virtualrace.BR;

/**
 * The look a screen asks for: brand colours (bound views follow colorPrimary and colorAccent)
 * and the app bar state that the host activity applies: title, header logo, collapsed or
 * collapsible header, up button and hidden bar or navigation.
 */
public class Theme extends BaseObservable {
    /**
     * The colour setters keep these in step with the colours; they start false, as the default
     * colour 0 has luminance 0.
     */
    public ObservableField<Boolean> isPrimaryColorLight = new ObservableField<>(false);
    public ObservableField<Boolean> isAccentColorLight = new ObservableField<>(false);

    private int colorPrimary;
    private int colorAccent;
    private String title;
    private Uri imageLogo;
    private boolean isCollapsed;
    /**
     * The only flag that defaults to true; isCollapsed, showUpButton, hideActionBar and
     * hideActionBarNavigation all start false.
     */
    private boolean collapsible = true;
    private boolean showUpButton;
    private boolean hideActionBar;
    private boolean hideActionBarNavigation;

    public Theme() {
    }

    /**
     * Light colours (luminance above one half) take dark content, dark ones light content.
     */
    public static boolean calculateIfLightOrDark(int color) {
        // calculateLuminance gives 0 for black and 1 for white; mid grey 0xFF808080 comes out at
        // about 0.22, so it counts as dark.
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    @Bindable
    public int getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
        // The flag is updated before the property change fires, so anything reacting to
        // colorPrimary already sees the matching isPrimaryColorLight.
        isPrimaryColorLight.set(calculateIfLightOrDark(colorPrimary));
        notifyPropertyChanged(BR.colorPrimary);
    }

    @Bindable
    public int getColorAccent() {
        return colorAccent;
    }

    public void setColorAccent(int colorAccent) {
        this.colorAccent = colorAccent;
        isAccentColorLight.set(calculateIfLightOrDark(colorAccent));
        notifyPropertyChanged(BR.colorAccent);
    }

    /**
     * Reads the flag that setColorPrimary computes.
     */
    public boolean isLightPrimaryColor() {
        return isPrimaryColorLight.get();
    }

    public String getTitle() {
        return title;
    }

    /**
     * This setter and the ones below do not notify, so a change made after binding is seen only
     * when the theme is next read.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getImageLogo() {
        return imageLogo;
    }

    public void setImageLogo(Uri imageLogo) {
        this.imageLogo = imageLogo;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setIsCollapsed(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public boolean getShowUpButton() {
        return showUpButton;
    }

    public void setShowUpButton(boolean showUpButton) {
        this.showUpButton = showUpButton;
    }

    public boolean getHideActionBar() {
        return hideActionBar;
    }

    public void setHideActionBar(boolean hideActionBar) {
        this.hideActionBar = hideActionBar;
    }

    public boolean getHideActionBarNavigation() {
        return hideActionBarNavigation;
    }

    public void setHideActionBarNavigation(boolean hideActionBarNavigation) {
        this.hideActionBarNavigation = hideActionBarNavigation;
    }
}
