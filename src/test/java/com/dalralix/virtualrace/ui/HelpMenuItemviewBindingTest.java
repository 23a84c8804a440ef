/*
 * Checks the data binding of a help menu row. The title is taken from the view model's entry, and
 * later changes to the view model's mTitle reach the TextView once pending bindings run. A click
 * on the row reaches the entry's listener.
 */
package com.dalralix.virtualrace.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.HelpMenuItemviewBinding;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuEntry;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpMenuItemviewBindingTest {

    @Test
    public void rowShowsItsEntryAndFollowsChanges() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The anonymous listener can only capture effectively final locals, so the click count
        // lives in a one-element array.
        final int[] clicks = {0};
        HelpMenuItemViewModel viewModel = new HelpMenuItemViewModel();
        viewModel.setItem(new HelpMenuEntry(R.drawable.ic_keyboard_arrow_right_white_24px, "Help", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        }));
        View row = LayoutInflater.from(context).inflate(R.layout.help_menu_itemview, null);
        // The row is inflated with no parent and bound afterwards, so the test keeps hold of both
        // the view and its binding.
        HelpMenuItemviewBinding binding = HelpMenuItemviewBinding.bind(row, null);
        binding.setViewModel(viewModel);
        // Bindings apply lazily, and executing them now puts the title into the view before it is
        // read.
        binding.executePendingBindings();
        TextView title = null;
        // The title is found by type, not by id, and the last TextView child of the row is the one
        // taken.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i) instanceof TextView) {
                title = (TextView) ((ViewGroup) row).getChildAt(i);
            }
        }
        assertEquals("Help", title.getText().toString());

        // mTitle is set directly rather than by a new entry, which shows that the binding follows
        // the field itself.
        viewModel.mTitle.set("Support");
        binding.executePendingBindings();
        assertEquals("Support", title.getText().toString());
        // The click goes to the whole row, not the title, and it must reach the entry's listener
        // exactly once.
        row.performClick();
        assertEquals(1, clicks[0]);
    }
}
