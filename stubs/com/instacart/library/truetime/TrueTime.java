// Stands in for TrueTime (com.github.instacart.truetime-android:library 3.x, not served): the
// builder calls, initialize, isInitialized and now as TrueTimeManager makes them, over a small
// SNTP client. It only reads the server's time; it never sets the device clock.
package com.instacart.library.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * The time of an NTP server: initialize() asks the server once, and now() runs that time on by
 * the time elapsed since boot, so changing the device clock does not change it. With shared
 * preferences the answer is kept for the rest of the boot.
 */
public class TrueTime {
    private static final String TAG = "TrueTime";
    private static final String PREFS_NAME = "com.instacart.library.truetime";
    private static final String KEY_SERVER_TIME = "server_time";
    private static final String KEY_ELAPSED = "elapsed_time";
    private static final String KEY_BOOT = "boot_time";
    private static final long NTP_TO_UNIX_SECONDS = 2208988800L;
    private static final long BOOT_TOLERANCE_MS = 60_000L;

    private static final TrueTime INSTANCE = new TrueTime();

    /** Server time and elapsedRealtime at the moment of the server's answer; 0 when unknown. */
    private static long sServerTime;
    private static long sElapsedAtServerTime;
    private static SharedPreferences sPreferences;

    private String mNtpHost = "pool.ntp.org";
    private int mTimeoutMs = 30_000;
    private boolean mLoggingEnabled;

    public static TrueTime build() {
        return INSTANCE;
    }

    public TrueTime withNtpHost(String ntpHost) {
        mNtpHost = ntpHost;
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMs) {
        mTimeoutMs = timeoutMs;
        return this;
    }

    public TrueTime withSharedPreferences(Context context) {
        sPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return this;
    }

    public TrueTime withLoggingEnabled(boolean loggingEnabled) {
        mLoggingEnabled = loggingEnabled;
        return this;
    }

    /**
     * Asks the NTP server for its time; throws when the server can't be reached or answers
     * nothing usable.
     */
    public void initialize() throws IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(mTimeoutMs);
            InetAddress address = InetAddress.getByName(mNtpHost);
            long requestTime = System.currentTimeMillis();
            long requestElapsed = SystemClock.elapsedRealtime();
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseElapsed = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseElapsed - requestElapsed);

            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            if (response.getLength() < 48 || (buffer[0] & 0x7) != 4 || transmitTime <= 0) {
                throw new IOException("Invalid answer from " + mNtpHost);
            }
            long offset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            synchronized (TrueTime.class) {
                sServerTime = responseTime + offset;
                sElapsedAtServerTime = responseElapsed;
            }
            if (sPreferences != null) {
                sPreferences.edit()
                        .putLong(KEY_SERVER_TIME, sServerTime)
                        .putLong(KEY_ELAPSED, sElapsedAtServerTime)
                        .putLong(KEY_BOOT, bootTime())
                        .apply();
            }
            if (mLoggingEnabled) {
                Log.d(TAG, "Offset to " + mNtpHost + ": " + offset + " ms");
            }
        }
    }

    public static boolean isInitialized() {
        synchronized (TrueTime.class) {
            if (sServerTime == 0 && sPreferences != null
                    && Math.abs(sPreferences.getLong(KEY_BOOT, 0) - bootTime()) < BOOT_TOLERANCE_MS) {
                sServerTime = sPreferences.getLong(KEY_SERVER_TIME, 0);
                sElapsedAtServerTime = sPreferences.getLong(KEY_ELAPSED, 0);
            }
            return sServerTime != 0;
        }
    }

    /**
     * The server's time now; throws IllegalStateException before a successful initialize().
     */
    public static Date now() {
        if (!isInitialized()) {
            throw new IllegalStateException("TrueTime has no server time yet");
        }
        synchronized (TrueTime.class) {
            return new Date(sServerTime + (SystemClock.elapsedRealtime() - sElapsedAtServerTime));
        }
    }

    /** Wall-clock time of this boot as the device clock puts it, to tell one boot from the next. */
    private static long bootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xFF);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xFF);
        }
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000L + (fraction * 1000L >>> 32);
    }
}
