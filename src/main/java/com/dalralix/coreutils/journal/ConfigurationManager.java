/*
 * Keeps the registered map from domains to configurations and links each configuration to the
 * nearest enclosing package configuration in that map, or to a default configuration when there is
 * none, so that unset values resolve through the parent chain.
 */
package com.dalralix.coreutils.journal;

import android.util.Log;

import com.dalralix.coreutils.StringUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ConfigurationManager
{

    private HashMap<ConfigDomain, Configuration> mConfigurations;

    private Configuration mDefaultConfiguration = new Configuration();

    public void setConfigurations(HashMap<ConfigDomain, Configuration> configurations)
    {
        // A null map is stored as given and only logs a warning; no parents are assigned.
        mConfigurations = configurations;

        if (mConfigurations == null)
        {
            Log.w(this.getClass().getName(), "null configurations set");
        }
        else
        {
            for (Map.Entry<ConfigDomain, Configuration> map : mConfigurations.entrySet())
            {
                assignBestParentConfiguration(map.getKey(), map.getValue());
            }
        }
    }

    private void assignBestParentConfiguration(ConfigDomain configDomain, Configuration configuration)
    {
        List<String> parts = new ArrayList<>(Arrays.asList(configDomain.getName().split("\\.")));
        ArrayList<String> customParts = new ArrayList<>();

        // Each round drops the last dotted segment and looks up the shorter name as a PACKAGE
        // domain; for "a.b.C" it tries "a.b", then "a", and stops before an empty name.
        while(parts.size() > 1)
        {
            parts.remove(parts.size() - 1);

            String name = StringUtilities.join(parts, ".");

            ConfigDomain customConfigDomain = new ConfigDomain(ConfigDomain.DomainType.PACKAGE, name);

            Configuration parentConfiguration = mConfigurations.get(customConfigDomain);

            if (parentConfiguration != null)
            {
                configuration.setParent(parentConfiguration);
                return;
            }
        }

        configuration.setParent(mDefaultConfiguration);
    }

}
