/*
 * Wraps the TrueTime NTP client so the app can read network-synced time and detect a device clock
 * that is more than 30 minutes off. initalize starts initialization asynchronously and retries
 * after failures. The read methods query TrueTime only once it reports initialized, and otherwise
 * fall back to the device clock. getTrueTimeIfAltered combines the check and the read.
 */
package com.dalralix.virtualrace.utils;

import android.content.Context;
import android.util.Log;

import com.instacart.library.truetime.TrueTime;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TrueTimeManager {

    /**
     * Milliseconds (30 × 60 × 1000). deviceTimeIsAltered flags only a difference strictly greater
     * than this.
     */
    private static final int MAX_TIME_DIFFERECE = 1800000;//30 min
    private static final String TAG = "TrueTimeManager";
    /**
     * Milliseconds, passed to the TrueTime builder as the connection timeout.
     */
    private static final int CONNECTION_TIMEOUT = 30_000;
    private static final int MAX_RETRIES = 6;
    private static final String TIME_SERVER = "time.apple.com";


    public static void initalize(Context context) {
        // Calling this again after initialization succeeds does nothing. The same flag also gates
        // the read methods below.
        if (!TrueTime.isInitialized()) {
            // Shared by the first attempt and the retry handler, so it counts every initialize
            // call, not just retry rounds.
            AtomicInteger retryCount = new AtomicInteger(0);
            Observable.just(0)
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        public ObservableSource<Integer> apply(Integer ignored) throws Exception {
                            int attempt = retryCount.incrementAndGet();

                            TrueTime.build()
                                    .withNtpHost(TIME_SERVER)
                                    .withConnectionTimeout(CONNECTION_TIMEOUT)
                                    .withSharedPreferences(context)
                                    .withLoggingEnabled(false)
                                    .initialize();

                            Log.d(TAG, "init:" + attempt);

                            return Observable.just(attempt);
                        }
                    })
                    // retry initialization up to MAX_RETRIES attempts, 5 seconds apart
                    .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                        public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                            return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(Throwable e) throws Exception {
                                    int attempt = retryCount.incrementAndGet();
                                    Observable<?> observable;
                                    // Traced: the first call sets 1. After each failure the
                                    // handler calls initialize itself (2, 4, 6) and then
                                    // resubscribes, which runs the flatMap again (3, 5, 7). The
                                    // failure after 7 yields 8 > 6 and ends retrying.
                                    if (attempt <= MAX_RETRIES) {
                                        try {
                                            TrueTime.build()
                                                    .withNtpHost(TIME_SERVER)
                                                    .withConnectionTimeout(CONNECTION_TIMEOUT)
                                                    .withSharedPreferences(context)
                                                    .withLoggingEnabled(false)
                                                    .initialize();

                                            Log.d(TAG, "init:" + attempt);
                                        } catch (Exception ex) {
                                            // Failures here are only logged. The delayed emission
                                            // below still triggers another pass through the
                                            // flatMap.
                                            Log.w(TAG, "init failed:" + attempt, ex);
                                        }

                                        // Any value emitted to retryWhen makes it resubscribe
                                        // upstream after the 5-second delay, which runs the first
                                        // attempt again.
                                        observable = Observable.just(attempt)
                                                .delay(5L, TimeUnit.SECONDS);
                                    } else observable = Observable.error(e);
                                    return observable;
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                                   @Override
                                   public final void accept(Integer integer) throws Exception {
                                       Log.d(TAG, "Finished " + integer);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e(TAG, "Error finish", throwable);
                                }
                            });
        }
    }

    public static Date getTrueTime() {
        Date now = null;
        if (TrueTime.isInitialized())
            now = TrueTime.now();
        else
            Log.e(TAG, "getTrueTime() : TrueTime is not initialized! using normal date");

        // Falls back to the device clock when TrueTime is uninitialized or returns null.
        return now == null ? new Date() : now;
    }

    public static boolean deviceTimeIsAltered() {
        Date now = null;
        boolean isAltered = false;
        if (TrueTime.isInitialized())
            now = TrueTime.now();
        else
            Log.e(TAG, "deviceTimeIsAltered() : TrueTime is not initialized! using normal date");
        // With TrueTime uninitialized this stays false, so an unverified clock is never reported
        // as altered.
        if (now != null) {
            Date deviceDate = new Date();
            // Example: TrueTime 12:00 and device 12:31 differ by 1,860,000 ms, which exceeds
            // 1,800,000, giving true. A difference of exactly 30 minutes gives false.
            isAltered = Math.abs(now.getTime() - deviceDate.getTime()) > MAX_TIME_DIFFERECE;
        }
        return isAltered;
    }

    public static Date getTrueTimeIfAltered() {
        // Returns the device date unless the clock is flagged. When flagged, TrueTime is read a
        // second time through getTrueTime.
        return deviceTimeIsAltered() ? getTrueTime() : new Date();
    }

}
