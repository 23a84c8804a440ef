/*
 * Shows the logged runs and wires deletion into the list. bind hands the RunLogsListViewModel the
 * activity and the swipe-refresh layout, and attaches an ItemTouchHelper that turns a left or
 * right swipe on an allowed row into a single delete. It also subscribes to the multi-select
 * adapter's choice-mode and selection-count flows. Entering choice mode opens a DeleteActionMode
 * bar whose title tracks the count; its delete item passes the chosen positions to the view model.
 * mActionMode is the state shared by the subscriptions, onDestroyView and the bar's callbacks.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.RunLogFragmentBinding;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel;
import com.dalralix.virtualrace.ui.views.MultiSelectBindingRecyclerViewAdapter;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The run log: the logged runs, refreshed by pulling down; a swipe deletes one run, a long press
 * chooses runs to delete together.
 */
public class RunLogFragment extends BaseFragment<RunLogsListViewModel, RunLogFragmentBinding> {

    /**
     * The open delete bar, or null when there is none; it is set when choice mode starts and
     * cleared in onDestroyActionMode.
     */
    private ActionMode mActionMode;

    public RunLogFragment() {
        super(R.layout.run_log_fragment, BR.viewModel);
    }

    @Override
    protected RunLogsListViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getRunLogViewModel().get();
    }

    @Override
    protected void bind(final RunLogsListViewModel viewModel, RunLogFragmentBinding binding) {
        viewModel.setActivity(getActivity());
        viewModel.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        // Drag flags of 0 disable moving rows; swipe flags LEFT | RIGHT allow a swipe either way,
        // limited per row by getSwipeDirs.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 switches off swiping for that row, so rows the view model rejects by
                // adapter position cannot be swiped.
                return viewModel.canSwipeListItem(viewHolder.getAdapterPosition())
                        ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Rows cannot be reordered, so every move is refused.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The direction is ignored: a swipe either way passes the same position to the
                // view model.
                viewModel.onListItemSwiped(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(binding.runLogRecyclerView);

        // Applies pending binding values at once, so anything the layout binds onto the recycler,
        // such as its adapter, is in place before getAdapter() is read below.
        binding.executePendingBindings();
        // The recycler's adapter must be a MultiSelectBindingRecyclerViewAdapter; any other
        // adapter fails this cast.
        final MultiSelectBindingRecyclerViewAdapter adapter = (MultiSelectBindingRecyclerViewAdapter) binding.runLogRecyclerView.getAdapter();
        viewModel.addSubscription(adapter.getIsInChoiceModeFlow().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isInChoiceMode) throws Exception {
                viewModel.setIsChoosing(isInChoiceMode);
                // A bar is started only on entering choice mode while none is open, so repeated
                // true values do not stack bars; false only updates the view model.
                if (isInChoiceMode && mActionMode == null) {
                    mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new DeleteActionMode(adapter));
                }
            }
        }));
        // Counts that arrive while no bar is open are dropped; once it is open, each count becomes
        // its title, so three chosen rows show "3".
        viewModel.addSubscription(adapter.getnumberSelectedFlow().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer numberSelected) throws Exception {
                if (mActionMode != null) {
                    mActionMode.setTitle(String.valueOf(numberSelected));
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Undoes the setSwipeRefreshLayout call made in bind before the view goes.
        mViewModel.removeSwipeRefreshLayout();
        if (mActionMode != null) {
            // finish() runs onDestroyActionMode, which resets mActionMode and takes the adapter
            // out of choice mode.
            mActionMode.finish();
        }
        super.onDestroyView();
    }

    /**
     * The choice mode's bar: deletes the chosen runs after the view model's confirmation.
     */
    private class DeleteActionMode implements ActionMode.Callback {

        private final MultiSelectBindingRecyclerViewAdapter mAdapter;

        DeleteActionMode(MultiSelectBindingRecyclerViewAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // A single Delete item, always shown as an action on the bar; returning true lets the
            // mode start.
            menu.add(R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu never changes after creation, so no update is reported.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            // The choice is cleared first: deleting moves the rows the chosen positions point at.
            List<Integer> selectedItems = mAdapter.getSelectedItems();
            mAdapter.clearSelectedState();
            // finish() runs once the view model's delete result arrives, whether it is true or
            // false, so the bar stays open until then rather than closing at the click.
            mViewModel.addSubscription(mViewModel.onItemsDelete(selectedItems).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean deleted) throws Exception {
                    mode.finish();
                }
            }));
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared first so that a later entry into choice mode can start a new bar.
            mActionMode = null;
            mAdapter.clearSelectedState();
            // Ends choice mode on the adapter however the bar was closed: by delete, by the user
            // or by onDestroyView.
            mAdapter.setIsInChoiceMode(false);
        }
    }
}
