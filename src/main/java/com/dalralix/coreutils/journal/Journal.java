/*
 * Gives each class a configuration named after it, using the canonical name and falling back to
 * the binary name when a class, such as an anonymous one, has none; startTask opens a log page on
 * that configuration.
 */
package com.dalralix.coreutils.journal;

import java.util.HashMap;

public class Journal
{

    // Static Data

    private static final ConfigurationManager sConfigurationManager = new ConfigurationManager();

    // Fields

    private Configuration mConfiguration;

    // Life Cycle

    public Journal(Object object)
    {
        this(object.getClass());
    }

    public Journal(Class<?> clazz)
    {
        String name = clazz.getCanonicalName();
        if (name == null)
            name = clazz.getName();

        mConfiguration = new Configuration(name);
    }

    // Public Methods

    public JournalPage startTask(String taskName)
    {
        return new JournalPage(mConfiguration, taskName);
    }

    // Getters

    public Configuration getConfiguration()
    {
        return mConfiguration;
    }

    public void setConfigurations(HashMap<ConfigDomain, Configuration> configurations)
    {
        // The manager is static, so this replaces the map shared by every Journal.
        sConfigurationManager.setConfigurations(configurations);
    }
}
