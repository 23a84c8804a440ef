/*
 * Runs one GPS data download synchronously and returns a status code. process wraps the run id and
 * file URL in a LoadRunJSONEvent and hands it to the run provider's getRunGpsJson consumer. It
 * then blocks the calling thread on a latch until the stream completes or fails, and maps the
 * outcome to 0 for success or 2 for failure.
 */
package com.dalralix.virtualrace.run;

import android.util.Log;

import com.dalralix.virtualrace.data.network.RunProvider;
import com.dalralix.virtualrace.data.network.events.LoadRunJSONEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class SyncRunGPSDataHandler {

    private String TAG = "SyncRunGPSDataHandler";
    /**
     * Count of one, released by either the error callback or the completion callback.
     */
    final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Carries any error from the subscription back to the thread waiting in process.
     */
    final AtomicReference<Throwable> exception = new AtomicReference<>();
    private RunProvider runProvider;

    @Inject
    public SyncRunGPSDataHandler(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    public int process(String runId, String gpsFileUrl) {
        Log.d(TAG, "SyncRunGPSDataHandler start:" + runId);

        // Flowable.just emits the single event and then completes. If the consumer throws, RxJava
        // cancels the stream and the error callback runs instead of completion.
        Flowable.just(new LoadRunJSONEvent(runId, gpsFileUrl))
                .subscribe(
                        runProvider.getRunGpsJson,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                exception.set(throwable);
                                latch.countDown();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                latch.countDown();
                            }
                        }
                );

        // 0 on success, 2 on failure
        int result = 0;
        try {
            // With no scheduler, all the callbacks run on this thread during subscribe, so the
            // latch has already been released by the time await is reached.
            latch.await();
        } catch (InterruptedException e) {
            Log.e(TAG, "SyncRunGPSDataHandler sync error", e);
            e.printStackTrace();
        }

        // A recorded error gives 2; otherwise the result stays 0.
        if (exception.get() != null) {
            Log.e(TAG, "SyncRunGPSDataHandler Finished failure:" + runId, exception.get());
            result = 2;
        } else {
            Log.d(TAG, "SyncRunGPSDataHandler Finished success:" + runId);
        }
        return result;
    }
}
