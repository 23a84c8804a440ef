package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.RaceActivity;
import com.dalralix.virtualrace.ui.viewmodels.run.RunDetailViewModel;

import java.util.Date;

/**
 * The detail of a race or workout in RaceActivity: mission download, the music, tracker and
 * distance choices, and the start of the run.
 */
public class RunDetailFragment extends BaseFragment<RunDetailViewModel, ViewDataBinding> {

    public RunDetailFragment() {
        super(R.layout.run_detail_fragment, BR.viewModel);
    }

    @Override
    protected RunDetailViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getRunDetailViewModel().get();
    }

    @Override
    protected void bind(RunDetailViewModel viewModel, ViewDataBinding binding) {
        // The keys are RaceActivity's, which fills them; a missing id reads as 0 and a missing
        // name as null.
        Bundle args = getArguments();
        viewModel.setActivity(getActivity());
        viewModel.setRaceId(args.getLong(RaceActivity.ARG_RACE_ID));
        viewModel.setWorkoutId(args.getLong(RaceActivity.ARG_WORKOUT_ID));
        viewModel.setEventName(args.getString(RaceActivity.ARG_EVENT_NAME));
        // isRace() is asked only after both ids are set; only races get the start and end, which
        // must be stored as Date.
        if (viewModel.isRace()) {
            viewModel.setEventWindow((Date) args.getSerializable(RaceActivity.ARG_EVENT_START),
                    (Date) args.getSerializable(RaceActivity.ARG_EVENT_END));
        }
    }

    /**
     * RaceActivity's action button: download the mission or start the run.
     */
    public void onActionClicked(View view) {
        mViewModel.onActionClicked(view);
    }
}
