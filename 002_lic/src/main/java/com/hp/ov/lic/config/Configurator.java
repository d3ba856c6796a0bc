package com.hp.ov.lic.config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/** Singleton class of which an instance contains all configurations of your application.
 * Each section of the configurationfile is recorgnized and stored in objects of
 * the classe <code>ConfigSection</code>. A hashtable is used to store links to all the
 * objects of <code>ConfigSection</code> of your application.
 */

public class Configurator
{

    /**
     * Set only by initialize and reset to null by kill. The static getters throw a plain Exception
     * while it is null.
     */
    private static Configurator instance = null;
    /**
     * Maps each section name to its ConfigSection. A later section with the same name replaces the
     * earlier one.
     */
    private Hashtable configs = null;
    private String strConfigFileNam = null;

/** A constructor. Reads a configuration file line by line. It recognizes key=value pairs and
 * the section names inside square brackets.
 */

    private Configurator(String strConfigFileName)
    {
        configs = new Hashtable();
        BufferedReader in = null;
        try
        {
            FileReader fReader = new FileReader(strConfigFileName);
            in = new BufferedReader(fReader);
        }
        catch(IOException e)
        {
            throw new RuntimeException("Cannot read configuration file " + strConfigFileName, e);
        }
        boolean blnReading = true;
        ConfigSection cs = null;
        try
        {
            // Reading stops as soon as ready() reports no input available, not only at end of
            // file.
            while(blnReading)
            {
                if(in.ready())
                {
                    String aline = in.readLine();
                    if (aline != null)
                    {
                        aline.replace('\t', ' ');
                    }
                    // The '#' test runs on the untrimmed line, so only a '#' in the first column
                    // marks a comment line.
                    if ((aline != null) && (aline.trim().length() != 0) && !aline.startsWith("#"))
                    {
                        if (aline.startsWith("["))
                        {
                            // The name is the text between '[' and the first ']', e.g. "[DEBUG] x"
                            // gives "DEBUG".
                            String sectionName = aline.substring( 1, aline.indexOf("]") );
                            // Every following key=value line goes into this section until the next
                            // header.
                            cs = new ConfigSection(sectionName);
                            configs.put(sectionName,cs);
                        }
                        else
                        {
                            aline = stripSpaces(aline);
                            // Only the first two tokens are used, so "a=b=c" stores key "a" with
                            // value "b".
                            StringTokenizer st = new StringTokenizer(aline,"=");
                            String key = st.nextToken();
                            String val = "";
                            try
                            {
                                val = st.nextToken();
                            }
                            catch(NoSuchElementException e)
                            {
                                // A line without '=' still stores its key, with an empty value.
                                val = "";
                            }
                            cs.addVariable(key.trim(), val.trim());
                        }
                    }
                }
                else
                {
                    blnReading = false;
                }
            }
        }
        catch(IOException e)
        {
        }
        finally
        {
            try
            {
                in.close();
            }
            catch(IOException e)
            {
            }
        }
        // Recorded only after parsing has finished.
        strConfigFileNam = strConfigFileName;
    }

/** Get the name of the configurationfile used for initialization of this object */

    public static String getConfigFileName() throws Exception
    {
        if(instance != null)
        {
            return instance.strConfigFileNam;
        }
        else
        {
            throw new Exception();
        }
    }

/** Get the objects of the class <code>ConfigSection</code> stored by this instance. You
 * retreive the object by specifying the name of configuation section, which name
 * can be given between two square brackets in a configuartion file.
 */

    public static ConfigSection getConfig(String aName) throws Exception
    {
        if(instance != null)
        {
            // Returns null for a section name that was never read.
            return (ConfigSection)instance.configs.get(aName);
        }
        else throw new Exception();
    }

/** Initialize the singleton class by calling this static method. By calling this method once
 * you have created the object which can be used by your application. You specify what configuration
 * file must be used for instantiation of the object.
 */

    public static void initialize(String strConfigFileName) throws Exception
    {
        // Only the first file is ever read. A second call without kill in between throws.
        if(instance == null)
        {
            // If the constructor throws, instance stays null and initialize can be called again.
            instance = new Configurator(strConfigFileName);
        }
        else
        {
            throw new Exception();
        }
    }

/** Destroys and clears all stored information of this instance. Note, that there is no way to
 * reinitialize of this instance unless you call the static method <code>initialize</code>
 * to creat an instance again.
 */

    public static void kill()
    {
        // Each section is cleared before the table is dropped, so ConfigSection objects callers
        // still hold are left empty.
        if (instance != null)
        {
            String aName = null;
            Enumeration values = instance.configs.keys();
            while(values.hasMoreElements())
            {
                ConfigSection cNew = null;
                aName = (String)values.nextElement();
                try
                {
                    cNew = getConfig(aName);
                }
                catch(Exception e)
                {
                }
                cNew.clear();
            }
            instance.configs.clear();
            instance.configs = null;
            instance = null;
        }
    }

/** Removes the leading and trailing spaces of a string. Used to remove spaces which are
 * accidently typed in a configurationfile.
 */

    private String stripSpaces(String aline)
    {
        // Only leading and trailing whitespace is removed. Spaces around '=' are trimmed
        // separately.
        String aNewLine = aline.trim();
        return aNewLine;
    }
}
