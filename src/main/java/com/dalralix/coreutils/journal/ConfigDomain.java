/*
 * Identifies a configuration scope as a package or class kind plus a dotted name, usable as a hash
 * map key; two domains are equal when the kinds match and the names match without regard to case.
 */
package com.dalralix.coreutils.journal;

public class ConfigDomain
{

    public enum DomainType
    {
        PACKAGE,
        CLASS,
    }

    private DomainType mType;

    private String mName;

    public ConfigDomain(DomainType type, String name)
    {
        mType = type;
        mName = name;
    }

    public DomainType getType()
    {
        return mType;
    }

    public String getName()
    {
        return mName;
    }

    /**
     * Example: (PACKAGE, "com.a") equals (PACKAGE, "COM.A") but not (CLASS, "com.a").
     */
    @Override
    public boolean equals(Object object)
    {
        //noinspection RedundantIfStatement
        if (object instanceof ConfigDomain
                && ((ConfigDomain) object).getType().equals(getType())
                && ((ConfigDomain) object).getName().equalsIgnoreCase(getName()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return getType().hashCode() + 13 + getName().hashCode();
    }
}
