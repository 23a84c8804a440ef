/*
 * Forwards each click on the view it is attached to into the view model's onPlaylistClicked.
 * setValue stores the target and returns this listener, or null when given null, so the binding
 * then clears that view's listener.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.setting.MusicSettingsViewModel;

public class SettingsMusicFragmentBinding$OnClickListenerImpl2 implements View.OnClickListener {
        private MusicSettingsViewModel value;
        public SettingsMusicFragmentBinding$OnClickListenerImpl2 setValue(MusicSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onPlaylistClicked(arg0);
        }
    }
