package com.hp.ov.lic.debug;

import com.hp.ov.lic.config.ConfigSection;

import java.io.IOException;
import java.util.StringTokenizer;

/** The class wrapping all debug objects and debugitems for yout application. Both
 * std and debugs can be filtered down to one single DebugManager object. It only
 * creates one instantiation you can let your application use for writing debugs
 * or STD-lines to debug files.
 */

public class DebugManager
{
    private boolean blnDebug;
    private DebugItems debugItems = null;
    private DebugFileContainer fileContainer = null;
    private static DebugManager instance = null;

    private DebugManager(ConfigSection cs1)
    {
        String strDebugFilePath = null;
        String strDebugFileExt = null;
        String strDebugFileName = null;
        int intMaxSizeKB = 0;
        boolean blnRecycle = false;

        // Only IOException is caught. A missing or non-numeric MAXFILESIZEINKB, or a missing
        // RECYCLE or DEBUG key, propagates out of initialize.
        try
        {
            strDebugFilePath = cs1.getVariable("DEBUGFILEPATH");
            strDebugFileName = cs1.getVariable("DEBUGFILENAME");
            strDebugFileExt = cs1.getVariable("DEBUGFILEEXT");
            intMaxSizeKB = (new Integer(cs1.getVariable("MAXFILESIZEINKB"))).intValue();
            // Only the exact value "YES" enables recycling, and only "Y" enables debug below.
            blnRecycle = cs1.getVariable("RECYCLE").equals("YES");

            if(cs1.getVariable("DEBUG").equals("Y"))
            {
                blnDebug = true;
                debugItems = new DebugItems();
                String strDebugItems = cs1.getVariable("DEBUGITEMS");
                // DEBUGITEMS is a comma-separated list. addItem trims each entry.
                StringTokenizer st = new StringTokenizer(strDebugItems,",");
                while(st.hasMoreTokens())
                {
                    debugItems.addItem(st.nextToken());
                }
            }
            else
            {
                blnDebug = false;
            }

            // With DEBUG off no file container is created, so std writes nothing either.
            if(blnDebug)
            {
                if(blnRecycle)
                {
                    // NUMBEROFFILES is required only when recycling is on.
                    int intNumOfFiles = (new Integer(cs1.getVariable("NUMBEROFFILES").trim())).intValue();
                    fileContainer = new DebugFileContainer(strDebugFilePath,strDebugFileExt,
                                                           strDebugFileName,intMaxSizeKB,
                                                           blnRecycle,intNumOfFiles);
                }
                else
                {
                    fileContainer = new DebugFileContainer(strDebugFilePath,strDebugFileExt,
                                                           strDebugFileName,intMaxSizeKB);
                }
            }
        }
        catch(IOException e)
        {
            blnDebug = false;
        }

    }

/** Creates the single <code>DebugManager</code> from the given configuration section,
 * unless one already exists.
 */

    public static void initialize(ConfigSection cs1)
    {
        // Later calls are ignored; the first configuration wins until kill.
        if(instance == null)
        {
            instance = new DebugManager(cs1);
        }
    }

/** Closes the current debug file and drops the single instance.
 */

    public static void kill()
    {
        if(instance != null)
        {
            if(instance.fileContainer != null)
            {
                instance.fileContainer.close();
            }
            // After this, initialize can build a new manager from another section.
            instance = null;
        }
    }

/** <code>std</code> method can be called to write a message to the stdDebug file.
 */

    public static void std(String strLine)
    {
        // Not filtered by debug items. It writes whenever a file container exists.
        if(instance != null && instance.fileContainer != null)
        {
            instance.fileContainer.println(strLine);
        }
    }
/** <code>debug</code> method can be called to write a message to the debug file.
 * The first string parameter specifies the debug item. First the information in
 * the configuration file is checked whether the given item must be debug or not.
 * If it must the second parameter which stands for the debug text is printed
 * on the debug file.
 */

    public static void debug(String strDebugItem,String strLine)
    {
        if(instance != null && instance.blnDebug && instance.debugItems.contains(strDebugItem))
        {
            // The line reads, e.g., "[DEBUG][SU] text" before the timestamp and encryption are
            // added.
            instance.fileContainer.println("[DEBUG]["+strDebugItem+"] "+strLine);
        }
    }
}
