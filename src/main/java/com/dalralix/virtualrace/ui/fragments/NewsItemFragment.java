/*
 * Shows one news item of an event. newInstance stores the event id and the news item id in the
 * arguments, and bind passes both to a NewsItemViewModel from the dependency provider.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel;

/**
 * A news item of an event.
 */
public class NewsItemFragment extends BaseFragment<NewsItemViewModel, ViewDataBinding> {

    private static final String ARG_EVENT_ID = "arg_event_id";
    private static final String ARG_NEWS_ITEM_ID = "arg_news_item_id";

    /**
     * Use this factory so that both ids are in the arguments; without them, bind has no Bundle to
     * read.
     */
    public static NewsItemFragment newInstance(long eventId, long newsItemId) {
        Bundle args = new Bundle();
        args.putLong(ARG_EVENT_ID, eventId);
        args.putLong(ARG_NEWS_ITEM_ID, newsItemId);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NewsItemFragment() {
        super(R.layout.news_item_fragment, BR.viewModel);
    }

    @Override
    protected NewsItemViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getNewsItemViewModel().get();
    }

    @Override
    protected void bind(NewsItemViewModel viewModel, ViewDataBinding binding) {
        // Bundle.getLong returns 0 for a missing key, so an argument left out reaches the view
        // model as id 0 rather than failing.
        viewModel.setNewsItemId(getArguments().getLong(ARG_EVENT_ID), getArguments().getLong(ARG_NEWS_ITEM_ID));
    }
}
