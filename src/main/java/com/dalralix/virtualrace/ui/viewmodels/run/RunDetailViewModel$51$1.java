/*
 * Receives the answer to the fine location permission request. It unregisters itself from the
 * navigator and reports the outcome on gpsPermissionSubject. On denial it shows an alert built
 * from the activity's strings and the current theme, and that alert's first answer goes to
 * RunDetailViewModel$51$1$1.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.pm.PackageManager;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;
import com.dalralix.virtualrace.utils.PermissionRequestResponseListener;

class RunDetailViewModel$51$1 implements PermissionRequestResponseListener {

    final RunDetailViewModel$51 parent;

    RunDetailViewModel$51$1(RunDetailViewModel$51 parent) {
        this.parent = parent;
    }

    @Override
    public void onRequestResponse(int requestCode, String[] permissions, int[] grantResults) {
        // 111 is the GPS permission request code
        if (requestCode == 111) {
            // The listener is removed before acting, so later permission results no longer reach
            // it. Results carrying other request codes leave it registered.
            parent.viewModel.navigator.removePermissionListener(this);
            // Only the first grant result is checked. An empty array, which Android returns for a
            // cancelled request, counts as denied.
            boolean allPermissionsGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);

            if (allPermissionsGranted) {
                parent.viewModel.gpsPermissionSubject.onNext(true);
            } else {
                parent.viewModel.gpsPermissionSubject.onNext(false);

                AlertDialogManager manager = new AlertDialogManager(
                        parent.activity,
                        parent.activity.getString(2131296407),
                        parent.activity.getString(2131296406),
                        parent.activity.getString(2131296408),
                        parent.viewModel.theme.get()
                );

                // take(1) handles only the first dialog result, after which the subscription
                // completes.
                manager.getObservable()
                        .take(1)
                        .subscribe(new RunDetailViewModel$51$1$1(this, manager));
                manager.show();
            }
        }
    }
}
