/*
 * Shows one event's home screen. newInstance stores the event id in the fragment arguments, and
 * bind reads it back and passes it, with the host MainActivity, to an EventHomeViewModel from the
 * dependency provider.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel;

/**
 * The home screen of an event: its races, workouts, leaderboard and news.
 */
public class EventHomeFragment extends BaseFragment<EventHomeViewModel, ViewDataBinding> {

    private static final String ARG_EVENT_ID = "arg_event_id";

    /**
     * Create the fragment through this factory so the arguments carry the id; the no-argument
     * constructor alone leaves getArguments() null, and bind would then fail.
     */
    public static EventHomeFragment newInstance(long eventId) {
        Bundle args = new Bundle();
        args.putLong(ARG_EVENT_ID, eventId);
        EventHomeFragment fragment = new EventHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public EventHomeFragment() {
        super(R.layout.event_home_fragment, BR.eventHomeViewModel);
    }

    @Override
    protected EventHomeViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getEventHomeViewModel().get();
    }

    @Override
    protected void bind(EventHomeViewModel viewModel, ViewDataBinding binding) {
        viewModel.setActivity((MainActivity) getActivity());
        viewModel.setEventId(getArguments().getLong(ARG_EVENT_ID));
    }
}
