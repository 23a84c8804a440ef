/*
 * Click listener that passes each click, with the clicked view, to the stored leaderboard view
 * model's onItemClicked.
 */
package com.dalralix.virtualrace.databinding;

public class ListItemRaceLeaderboardBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel value;
        public ListItemRaceLeaderboardBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel value) {
            this.value = value;
            // Null in gives null out, so the bound view then gets no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
