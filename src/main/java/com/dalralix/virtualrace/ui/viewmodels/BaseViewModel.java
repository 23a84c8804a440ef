/*
 * Supplies static data binding adapters that any layout can use to load images and markdown, apply
 * theme colors and tints to widgets along version-specific paths, and bind spinner selections in
 * both directions. Apart from the spinner adapters, each adapter ignores a null view, and most
 * also ignore a null, empty or zero value, so the view keeps its previous state. The instance
 * methods give subclasses an empty activity-result hook and a box/unbox pair that lets two-way
 * bindings convert between int and Integer.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseMethod;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import us.feras.mdv.MarkdownView;

public abstract class BaseViewModel extends BaseObservable {

    @BindingAdapter("imageUrl")

    public static void fetchImage(ImageView view, String imageUrl) {
        // A null or empty URL skips loading, so the view keeps whatever image it had; centerCrop
        // scales the image to fill the view and crops the overflow.
        if (view != null && !TextUtils.isEmpty(imageUrl)) {
            Glide.with(view.getContext()).load(imageUrl).
                    centerCrop().into(view);
        }
    }

    @BindingAdapter("themeDrawable")
    public static void setDrawable(ImageView imageView, Drawable drawable) {
        // Unlike most adapters here, a null drawable is passed through, which clears the image.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resource) {
        // Resource id 0 is treated as no resource, so the current image stays.
        if (imageView != null && resource != 0) {
            imageView.setImageResource(resource);
        }
    }

    @BindingAdapter("android:drawableStart")
    public static void setCompoundDrawableStart(Button button, int resource) {
        if (button != null && resource != 0) {
            // Only the start position gets a drawable; the top, end and bottom compound drawables
            // are replaced with null.
            Drawable drawable = ContextCompat.getDrawable(button.getContext(), resource);
            // The drawable is sized to its intrinsic bounds, so a freshly loaded drawable
            // appears.
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @BindingAdapter("themeColor")
    public static void setBackColor(View view, int color) {
        // A color of 0, which is fully transparent, is treated as unset and ignored.
        if (view != null && color != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the background is a RippleDrawable with a white ripple over a
                // solid fill of the color and no mask; older versions get a flat color with no
                // touch feedback.
                view.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.WHITE), new ColorDrawable(color), null));
            } else {
                view.setBackgroundColor(color);
            }
        }
    }

    @BindingAdapter("autoTextColor")

    public static void setAutoTextColor(TextView textView, Boolean value) {
        if (textView != null && value != null) {
            // The color list comes from ThemeManager, which is given the application context and
            // the flag; a null list leaves the text color unchanged.
            ColorStateList list = ThemeManager.getTextColorStateList(textView.getContext().getApplicationContext(), value);
            if (list != null) {
                textView.setTextColor(list);
            }
        }
    }

    @BindingAdapter("themeRadioTint")
    public static void setThemeButtonTint(CompoundButton compoundButton, int color) {
        if (compoundButton != null && color != 0) {
            // Checked and unchecked both map to the same color, so the button keeps one tint in
            // either state.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked

            };
            int[] colors = new int[]{color, color};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            // The button drawable is loaded by a fixed resource id and wrapped so a tint list can
            // be applied, and the wrapper is then set as the button's drawable.
            Drawable buttonDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(compoundButton.getContext(), 2130837512));
            DrawableCompat.setTintList(buttonDrawable, colorStateList);
            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }

    @BindingAdapter("themeSwitchTint")
    public static void setThemeSwitchTint(Switch compoundButton, int color) {
        if (compoundButton != null && color != 0) {
            int DISABLED_THUMB_COLOR = Color.LTGRAY;
            // ColorStateList uses the first row whose states match. A checked thumb gets the
            // color, and so does an unchecked but disabled one. The empty row catches every other
            // case, so an enabled, unchecked switch shows light grey.
            int[][] thumbStates = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{}
            };
            int[] thumbColors = new int[]{
                    color,
                    color,
                    DISABLED_THUMB_COLOR,
            };

            ColorStateList color1 = new ColorStateList(thumbStates, thumbColors);

            // From API 23 both the thumb and the track take the list; below that only the thumb is
            // wrapped and tinted, and the track keeps its own drawable.
            if (Build.VERSION.SDK_INT >= 23) {
                compoundButton.setThumbTintList(color1);
                compoundButton.setTrackTintList(color1);
            } else {
                Drawable thumbDrawable = DrawableCompat.wrap(compoundButton.getThumbDrawable());
                DrawableCompat.setTintList(thumbDrawable, color1);
                compoundButton.setThumbDrawable(thumbDrawable);
            }
        }
    }

    @BindingAdapter("themeSeekTint")
    public static void setThemeSeekTint(SeekBar seekBar, int color) {
        if (seekBar != null && color != 0) {
            // There are three paths by version. Lollipop and later set tint lists on the thumb and
            // the progress. API 11 to 20 wrap and tint the progress drawable, and also the thumb
            // from API 16. API 10 and below fall back to color filters.
            ColorStateList stateListDrawable = ColorStateList.valueOf(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                seekBar.setThumbTintList(stateListDrawable);
                seekBar.setProgressTintList(stateListDrawable);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {

                Drawable progressDrawable = DrawableCompat.wrap(seekBar.getProgressDrawable());
                // The wrapper is set back on the SeekBar, so the bar draws the drawable that
                // receives the tint.
                seekBar.setProgressDrawable(progressDrawable);
                DrawableCompat.setTintList(progressDrawable, stateListDrawable);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    Drawable colorDrawable = DrawableCompat.wrap(seekBar.getThumb());
                    DrawableCompat.setTintList(colorDrawable, stateListDrawable);
                    seekBar.setThumb(colorDrawable);
                }
            } else {
                // Color filters stand in for tint lists here, and each drawable that is null is
                // skipped.
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    mode = PorterDuff.Mode.MULTIPLY;
                }
                if (seekBar.getIndeterminateDrawable() != null)
                    seekBar.getIndeterminateDrawable().setColorFilter(color, mode);
                if (seekBar.getProgressDrawable() != null)
                    seekBar.getProgressDrawable().setColorFilter(color, mode);
            }
        }
    }

    @BindingAdapter("themeProgressTint")
    public static void setTint(ProgressBar progressBar, int color) {
        // The single-attribute binding tints every part, including the indeterminate drawable.
        setTint(progressBar, color, false);
    }


    /**
     * With skipIndeterminate true, the indeterminate animation keeps its own color while the
     * progress parts are tinted.
     */
    public static void setTint(ProgressBar progressBar, int color, boolean skipIndeterminate) {
        if (progressBar != null && color != 0) {
            ColorStateList stateListDrawable = ColorStateList.valueOf(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Primary and secondary progress share the one color.
                progressBar.setProgressTintList(stateListDrawable);
                progressBar.setSecondaryProgressTintList(stateListDrawable);
                if (!skipIndeterminate)
                    progressBar.setIndeterminateTintList(stateListDrawable);
            } else {
                // Before Lollipop, color filters replace tint lists: SRC_IN from API 11 to 20 and
                // MULTIPLY on API 10 and below.
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    mode = PorterDuff.Mode.MULTIPLY;
                }
                if (!skipIndeterminate && progressBar.getIndeterminateDrawable() != null)
                    progressBar.getIndeterminateDrawable().setColorFilter(color, mode);
                if (progressBar.getProgressDrawable() != null)
                    progressBar.getProgressDrawable().setColorFilter(color, mode);
            }
        }
    }

    @BindingAdapter("markdown")
    public static void loadMarkdown(MarkdownView markdownView, String text) {
        // Null text is ignored, keeping the content already loaded.
        if (markdownView != null && text != null) {
            markdownView.loadMarkdown(text);
        }
    }

    @BindingAdapter("markdownFile")
    public static void loadMarkdownFile(MarkdownView markdownView, String file) {
        // A null file name is ignored, so the markdown already shown stays.
        if (markdownView != null && file != null) {
            markdownView.loadMarkdownFile(file);
        }
    }

    /**
     * The selectedValueAttrChanged listener is called only when set, so one-way binding may
     * leave it out.
     */
    @BindingAdapter(value = {"selectedValue", "selectedValueAttrChanged"}, requireAll = false)
    public static void bindSpinnerData(AppCompatSpinner spinner, final String newSelectedValue,
                                       final InverseBindingListener selectedValueAttrChanged) {
        // Set the listener
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each item selection the spinner reports fires onChange when a listener was bound, so
            // the binding reads the new value back through captureSelectedValue.
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position,
                                             long id) {
                if (selectedValueAttrChanged != null) {
                    selectedValueAttrChanged.onChange();
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set the new value if it is defined
        if (newSelectedValue != null) {
            // The value's position is looked up in the adapter, so the spinner must already hold
            // an ArrayAdapter; passing true animates the move to that position.
            spinner.setSelection(((ArrayAdapter) spinner.getAdapter())
                    .getPosition(newSelectedValue), true);
        }
    }

    /**
     * Works like the value variant but binds by index; it shares the selectedValueAttrChanged
     * event, and changes are read back through captureSelectedPosition.
     */
    @BindingAdapter(value = {"selectedPosition", "selectedValueAttrChanged"}, requireAll = false)
    public static void bindSpinnerData(AppCompatSpinner spinner, final Integer selectedPosition,
                                       final InverseBindingListener selectedValueAttrChanged) {

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position,
                                             long id) {
                if (selectedValueAttrChanged != null) {
                    selectedValueAttrChanged.onChange();
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set the new value if it is defined
        if (selectedPosition != null) {
            // A null position leaves the current selection as it is.
            spinner.setSelection(selectedPosition, true);
        }
    }

    @InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
    public static String captureSelectedValue(AppCompatSpinner view) {
        // The selected item is cast to String, so the adapter's items must be Strings.
        return (String) view.getSelectedItem();
    }

    @InverseBindingAdapter(attribute = "selectedPosition", event = "selectedValueAttrChanged")
    public static Integer captureSelectedPosition(AppCompatSpinner view) {
        // Returns the AdapterView index, which is -1 when nothing is selected.
        return view.getSelectedItemPosition();
    }

    /**
     * Empty hook for subclasses that need to handle activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @InverseMethod("safeUnbox")
    public Integer box(int value) {
        return value;
    }

    public int safeUnbox(Integer integer) {
        // A null Integer becomes 0 instead of throwing during unboxing.
        return DynamicUtil.safeUnbox(integer);
    }
}
