package com.dalralix.virtualrace.libs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.HelpSupportFragmentBinding;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingRecyclerViewAdaptersTest {

    /** The help menu's list shows the view model's rows, and rows added later. */
    @Test
    public void helpMenuListShowsTheRowsAndFollowsAnInsertion() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        HelpSupportViewModel viewModel = app.getDependencyProvider().getHelpSupportViewModel().get();
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HelpSupportFragmentBinding binding = HelpSupportFragmentBinding.inflate(LayoutInflater.from(context));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        RecyclerView list = (RecyclerView) binding.getRoot();

        assertEquals(3, layOut(list).getChildCount());
        TextView title = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.help_support_title_help), title.getText().toString());

        viewModel.init(app);
        assertEquals(6, layOut(list).getChildCount());
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
