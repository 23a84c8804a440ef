/*
 * Turns a bindService callback into one RxJava emission. On connection it passes the bound
 * ActiveRunService to the emitter and completes; a later disconnect reports an error. The activity
 * and the emitter are held weakly so the connection does not keep either alive. If the emitter has
 * already been collected when the service connects, the activity unbinds at once.
 */
package com.dalralix.virtualrace.run;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;

public class ObservableServiceConnection implements ServiceConnection {

    private WeakReference<Activity> activityReference;
    private WeakReference<ObservableEmitter<ActiveRunService>> emitterReference;
    /**
     * Becomes true only after the service has been emitted.
     */
    private boolean isConnected;

    public ObservableServiceConnection(Activity activity, ObservableEmitter<ActiveRunService> emitter) {
        this.activityReference = new WeakReference<>(activity);
        this.emitterReference = new WeakReference<>(emitter);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder bind) {
        // The cast assumes the binder came from ActiveRunService.onBind.
        ActiveRunService.RunServiceBinder runServiceBinder = (ActiveRunService.RunServiceBinder) bind;
        ActiveRunService runService = runServiceBinder.getService();
        ObservableEmitter<ActiveRunService> emitter = emitterReference.get();
        if (emitter != null) {
            this.isConnected = true;
            emitter.onNext(runService);
            emitter.onComplete();
        } else {
            Activity activity = activityReference.get();
            if (activity != null) {
                activity.unbindService(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ObservableEmitter<ActiveRunService> emitter = emitterReference.get();
        if (emitter != null) {
            // tryOnError does nothing when the emitter has already terminated, as it has after
            // onComplete on a successful connection.
            emitter.tryOnError(new RuntimeException("can't find the service"));
        }
        this.isConnected = false;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
