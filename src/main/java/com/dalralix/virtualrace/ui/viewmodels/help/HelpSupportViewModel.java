/*
 * Drives the help and support screen: a list of row view models shown through one row layout, and
 * a screen theme applied each time the screen becomes visible. The constructor calls init at once,
 * so the four rows exist from the start. Each row comes fresh from the injected provider and is
 * tied to a navigator call. getSubscriptions gives the base class one subscription, which reacts
 * to each visible=true event by building and applying a titled, collapsed theme with no up button.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemView;

public class HelpSupportViewModel extends BaseFragmentViewModel {

    /**
     * This list is observable, so a bound adapter picks up rows as they are added.
     */
    public final ObservableList<HelpMenuItemViewModel> itemList     = new ObservableArrayList<>();
    /**
     * Every row uses the same layout, and each row object is bound to the layout's viewModel
     * variable.
     */
    public final ItemView itemView                              = ItemView.of(BR.viewModel, R.layout.help_menu_itemview);

    /**
     * The anonymous listeners built in init read this navigator when a row is clicked.
     */
    final Navigator mNavigator;

    private final SettingsRepository mSettingsRepository;
    /**
     * This is a provider, not a single instance, so each get() can return a separate row object.
     * If it returned one shared object, every setItem would overwrite the same row, and all four
     * entries would show the last title.
     */
    private final Provider<HelpMenuItemViewModel> mViewModelProvider;
    private ThemeManager mThemeManager;

    @Inject
    public HelpSupportViewModel(@NonNull Navigator navigator, @NonNull SettingsRepository settingsRepository,
                         @NonNull Provider<HelpMenuItemViewModel> viewModelProvider, @NonNull ThemeManager themeManager,
                         @NonNull Context context) {
        mNavigator = navigator;
        mSettingsRepository = settingsRepository;
        mViewModelProvider = viewModelProvider;
        mThemeManager = themeManager;

        // The Context is used only inside init, to look up the row titles, and is not stored.
        init(context);
    }

    /**
     * Adds four rows in display order: help, support, licences, tutorial. Each takes a new row
     * instance from the provider and opens its own screen on click. Calling this again would
     * append duplicate rows.
     */
    public void init(Context context) {

        HelpMenuItemViewModel helpViewModel = mViewModelProvider.get();
        helpViewModel.setItem(new HelpMenuEntry(R.drawable.ic_keyboard_arrow_right_white_24px, context.getString(R.string.help_support_title_help),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNavigator.goToHelp();
                    }
                }));
        itemList.add(helpViewModel);

        // Despite its name, this variable holds the support row, which uses the support title and
        // calls goToSupport.
        HelpMenuItemViewModel licenseViewModel = mViewModelProvider.get();
        licenseViewModel.setItem(new HelpMenuEntry(R.drawable.ic_keyboard_arrow_right_white_24px, context.getString(R.string.help_support_title_support),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNavigator.goToSupport();
                    }
                }));
        itemList.add(licenseViewModel);

        // Despite its name, this variable holds the licences row, which uses the licences title
        // and calls goToLicenses.
        HelpMenuItemViewModel supportViewModel = mViewModelProvider.get();
        supportViewModel.setItem(new HelpMenuEntry(R.drawable.ic_keyboard_arrow_right_white_24px, context.getString(R.string.help_support_title_licences),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNavigator.goToLicenses();
                    }
                }));
        itemList.add(supportViewModel);

        HelpMenuItemViewModel tutorialViewModel = mViewModelProvider.get();
        tutorialViewModel.setItem(new HelpMenuEntry(R.drawable.ic_keyboard_arrow_right_white_24px, context.getString(R.string.title_help_support_tutorial),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNavigator.goToTutorial();
                    }
                }));
        itemList.add(tutorialViewModel);
    }

    @Override
    public Disposable[] getSubscriptions() {
        // This is the only subscription the base class receives from this screen.
        return new Disposable[] { loadTheme() };
    }

    private Disposable loadTheme() {
        // mVisibilityChangedProcessor comes from the base class and emits visibility changes.
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean visible) throws Exception {
                        // False events are dropped, so hiding the screen leaves the current theme
                        // as it is.
                        return visible;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean visible) throws Exception {
                        // Each visible=true event builds and applies the theme again, so it is set
                        // every time the screen is shown, not just once.
                        setTheme();
                    }
                });
    }

    final void setTheme() {
        // A new builder is used on each call. It sets the help screen title, no up button and a
        // collapsed state.
        Theme theme = mThemeManager.builder()
                .setTitle(R.string.activity_help_title)
                .setShowUpButton(false)
                .setIsCollapsed(true)
                .build();
        mThemeManager.setTheme(theme);
    }
}
