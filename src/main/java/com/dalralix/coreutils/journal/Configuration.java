/*
 * Holds a named logger's settings: a name, a minimum log level and an on/off switch. When one of
 * these is null it is taken from an optional parent configuration. Each getter walks up the parent
 * chain until it finds a set value, and throws when the chain ends without one.
 */
package com.dalralix.coreutils.journal;

public class Configuration
{

    public enum LogLevel
    {
        DETAIL(1), INFO(2), WARNING(3), ERROR(4);

        private final int mValue;

        LogLevel(int value)
        {
            mValue = value;
        }

        public final int getValue()
        {
            return mValue;
        }

        /**
         * True when this level ranks strictly lower than the given one; for example, DETAIL (1) is
         * below INFO (2), but INFO is not below INFO.
         */
        public final boolean isBelowLevel(LogLevel logLevel)
        {
            return (this.getValue() < logLevel.getValue());
        }
    }

    // Fields

    private LogLevel mLogLevel = LogLevel.DETAIL;
    /**
     * Each field starts with a value, so a getter consults the parent only after a setter has
     * stored null.
     */
    private String mName = "default";
    private Boolean mEnabled = true;
    private Configuration mParent;

    public Configuration()
    {

    }

    Configuration(Configuration parent)
    {
        mParent = parent;
    }

    public Configuration(String name)
    {
        mName = name;
        mParent = null;
    }

    // Setters
    public void setName(String name)
    {
        mName = name;
    }

    public void setLogLevel(LogLevel logLevel)
    {
        mLogLevel = logLevel;
    }

    public void setEnabled(Boolean enabled)
    {
        mEnabled = enabled;
    }

    void setParent(Configuration parent)
    {
        mParent = parent;
    }

    // Getters

    public String getName()
    {
        if (mName != null)
        {
            return mName;
        }

        if (mParent == null)
        {
            throw new RuntimeException("no parent and name not set");
        }

        return mParent.getName();
    }

    public Boolean getEnabled()
    {
        if (mEnabled != null)
        {
            return mEnabled;
        }

        if (mParent == null)
        {
            throw new RuntimeException("no parent and enabled not set");
        }

        return mParent.getEnabled();
    }

    public LogLevel getLogLevel()
    {
        if (mLogLevel != null)
        {
            return mLogLevel;
        }

        if (mParent == null)
        {
            throw new RuntimeException("no parent and logLevel not set");
        }

        return mParent.getLogLevel();
    }
}
