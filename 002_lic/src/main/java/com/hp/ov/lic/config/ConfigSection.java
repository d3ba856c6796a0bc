package com.hp.ov.lic.config;

import java.util.Enumeration;
import java.util.Hashtable;

/** A [configName] section with its var1=val1 pairs can be stored in objects of this class. */

public class ConfigSection
{

    /**
     * Name as given between the square brackets. It is kept even after clear is called.
     */
    private String strConfigNam;
    /**
     * Keys map to values as passed to addVariable. A repeated key replaces the earlier value.
     */
    private Hashtable variables;

    public ConfigSection(String strConfigName)
    {
        strConfigNam = strConfigName;
        variables = new Hashtable();
    }

/** Returns the name of the configuration section stored in this instance */

    public String getConfigName()
    {
        return strConfigNam;
    }

/** Adds a key value pair someone read from the configuartion file */

    public void addVariable(String key, String val)
    {
        variables.put(key, val);
    }

/** Get value of the given key for this section */

    public String getVariable(String key)
    {
        return (String)variables.get(key);
    }

/** Clear the contents of this section */

    public void clear()
    {
        variables.clear();
        // After this, the section is empty and can be reused.
        variables = new Hashtable();
    }

/** Get number of elements which exist in this section */

    public int getSize()
    {
        return variables.size();
    }

    public Enumeration getKeys()
    {
        return variables.keys();
    }

    public Hashtable getConfigElement()
    {
        // Hashtable.clone is shallow, so callers may add or remove entries without changing this
        // section.
        return (Hashtable)variables.clone();
    }
}
