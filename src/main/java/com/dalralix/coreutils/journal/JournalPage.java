/*
 * Sends each log message to a list of loggers, each paired with its own minimum level; the list
 * holds one logcat logger tagged with the configuration's name. Name and level are read once at
 * construction, while the enabled switch is checked on every message.
 */
package com.dalralix.coreutils.journal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class JournalPage implements Logger
{
    private final String mName;

    private final Configuration mConfiguration;

    private List<Pair<Logger, Configuration.LogLevel>> mLoggers;

    public JournalPage(Configuration configuration, String taskName)
    {
        mName = taskName;

        mConfiguration = configuration;

        // The logcat logger's threshold is the configuration's level at this moment, so later
        // level changes do not reach it.
        mLoggers = new ArrayList<>();

        // Add LogCat
        mLoggers.add(new Pair<Logger, Configuration.LogLevel>(new LogCatLogger(mConfiguration.getName()), mConfiguration.getLogLevel()));

        // Print header!
        this.logInfo("Starting task " + taskName);
    }

    // Logger Methods

    @Override
    public void log(Configuration.LogLevel logLevel, String message)
    {
        for (Pair<Logger, Configuration.LogLevel> loggerConfig : mLoggers)
        {
            log(logLevel, message, loggerConfig);
        }
    }

    // Chain Methods

    public void log(Runnable run)
    {
        // Runs the block only while the configuration is enabled, so work that builds a message is
        // skipped when logging is off.
        if (mConfiguration.getEnabled())
        {
            run.run();
        }
    }

    // Helper Methods

    private void log(Configuration.LogLevel logLevel, String message, Pair<Logger, Configuration.LogLevel> loggerConfig)
    {
        // Enabled
        if (!mConfiguration.getEnabled())
        {
            return;
        }

        // Level is high enough
        if (!logLevel.isBelowLevel(loggerConfig.second))
        {
            // A message passes when its level is at or above the logger's threshold; with INFO,
            // DETAIL is dropped and INFO, WARNING and ERROR are written.
            loggerConfig.first.log(logLevel, message);
        }
    }

    public void logDetail(String message)
    {
        log(Configuration.LogLevel.DETAIL, message);
    }

    public void logInfo(String message)
    {
        log(Configuration.LogLevel.INFO, message);
    }

    public void logWarning(String message)
    {
        log(Configuration.LogLevel.WARNING, message);
    }

    public void logError(String message)
    {
        log(Configuration.LogLevel.ERROR, message);
    }
}
