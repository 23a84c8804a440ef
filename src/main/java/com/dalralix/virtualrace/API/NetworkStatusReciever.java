/*
 * Receives connectivity broadcasts and passes the active network and the broadcast intent to a
 * process-wide NetworkStatus. NetworkStatus keeps the connected flag in a behavior processor that
 * starts at true. Subscribers to the flow get the latest flag and then each later change, and
 * isConnected reads the flag directly.
 */
package com.dalralix.virtualrace.API;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public class NetworkStatusReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkStatus.getInstance().connectionChanged(cm.getActiveNetworkInfo(), intent);
    }

    public static class NetworkStatus {

        private static NetworkStatus instance = new NetworkStatus();

        private BehaviorProcessor<Boolean> isConnectedProcessor = BehaviorProcessor.createDefault(true);

        private NetworkStatus() {
        };

        public static NetworkStatus getInstance() {
            return instance;
        }

        public void connectionChanged(NetworkInfo activeNetwork, Intent intent) {
            // Used only in the log line; it does not affect the flag.
            boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            // The flag moves to true only from false and to false only from true, so each change
            // is emitted once. A broadcast with no active network but without
            // EXTRA_NO_CONNECTIVITY leaves the flag as it was, so true stays true.
            if (isConnected && !isConnectedProcessor.getValue()) {
                isConnectedProcessor.onNext(true);
            }

            boolean hasNoConnection = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            if (hasNoConnection && isConnectedProcessor.getValue()) {
                isConnectedProcessor.onNext(false);
            }

            Log.d("NetworkStatusReciever", "Connection status changed isConnected:" + isConnected + " hasNoConnection:" + hasNoConnection + "isFailOver:" + isFailover);
        }

        public Flowable<Boolean> getNetworkConnectivityFlow() {
            return isConnectedProcessor;
        }

        public boolean isConnected() {
            return isConnectedProcessor.getValue();
        }
    }
}
