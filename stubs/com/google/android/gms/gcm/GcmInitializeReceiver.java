// Stands in for the part of Play services GCM (play-services-gcm, not served) that tells an app's
// task services to initialize their tasks after the app has been updated.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * On the app's update (MY_PACKAGE_REPLACED) and, as GcmNetworkManager keeps tasks only while the
 * process lives, on boot (BOOT_COMPLETED): starts each GcmTaskService the manifest declares with
 * SERVICE_ACTION_INITIALIZE, so that its onInitializeTasks runs.
 */
public class GcmInitializeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent query = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
            context.startService(new Intent(GcmTaskService.SERVICE_ACTION_INITIALIZE)
                    .setClassName(context, info.serviceInfo.name));
        }
    }
}
