/*
 * Reacts to any dialog result by asking the navigator for fine location permission with request
 * code 111. It registers a RunDetailViewModel$51$1 listener that receives the answer; the dialog
 * result itself is not inspected.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.Manifest;
import android.app.Activity;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$51 implements Consumer<AlertDialogManager.DialogResult> {

    final RunDetailViewModel viewModel;
    /**
     * The nested listener uses this activity to host its denial alert and to read that alert's
     * strings.
     */
    final Activity activity;

    RunDetailViewModel$51(RunDetailViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void accept(AlertDialogManager.DialogResult gpsResult) throws Exception {
        viewModel.navigator.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111,
                new RunDetailViewModel$51$1(this));
    }
}
