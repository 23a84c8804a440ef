/*
 * Writes each message to Android logcat under a fixed tag, choosing the log priority from the
 * level.
 */
package com.dalralix.coreutils.journal;

import android.util.Log;

class LogCatLogger implements Logger
{

    private final String mName;

    LogCatLogger(String name)
    {
        mName = name;
    }

    @Override
    public void log(Configuration.LogLevel logLevel, String message)
    {
        switch (logLevel)
        {
            case DETAIL:
                Log.d(mName, message);
                break;

            case INFO:
                Log.i(mName, message);
                break;

            case WARNING:
                Log.w(mName, message);
                break;

            case ERROR:
                Log.e(mName, message);
                break;

            // Reached only for a level with no case here; it is then reported as an error under
            // this class's name.
            default:
                Log.e(this.getClass().getSimpleName(), "unhandled logLevel " + logLevel + " for error message " + message);
        }
    }
}
