package com.hp.ov.lic.debug;

import java.io.IOException;
import java.util.Vector;

/** Object which wraps debugfile objects: <code>DebugFile</code> objects. These
 * <code>DebugFile</code> objects can be instantiated by users of this class.
 * If users desire to recycle the debugfiles of their application, they can
 * provide the necessary information for recycling of those files directly within
 * this <code>DebugFileContainer</code>.
 */

public class DebugFileContainer
{

    private String strDebugFilePath =  null;
    private String strDebugFileExt  =  null;
    private String strDebugFileName =  null;
    private int intMaxSizInKB           =  0;
    private DebugFile debugFile        =  null;
    private boolean blnRecycle         =  false;
    /**
     * Read only when blnRecycle is true. It counts closed files kept plus the current one.
     */
    private int intNumOfFiles           =  1;
    private Vector previousFiles        =  null;

/** An instance of <code>DebugFileContainer</code> can be instantiated via this constructor. Parameters
 * for this constructor are self explanatory.
 */

    protected DebugFileContainer(String strDebugFilePath, String strDebugFileExt,
                                 String strDebugFileName, int intMaxSizInKB) throws IOException
    {
        this.strDebugFilePath = strDebugFilePath;
        this.strDebugFileExt = strDebugFileExt;
        this.strDebugFileName = strDebugFileName;
        this.intMaxSizInKB = intMaxSizInKB;
        // first debugFile is instantiated...
        debugFile = new DebugFile(getNewFileName(),intMaxSizInKB);
    }

/** An instance of <code>DebugFileContainer</code> can be instantiated via this constructor. Beside
 * the informatio you need to provide for the other constructor you must also maintain
 * system numbered debugfiles. The boolean only specifies that you want to keep track of
 * the actual debug file of your application an you also want to rotate debugfiles.
 */

    protected DebugFileContainer(String strDebugFilePath, String strDebugFileExt,
                                 String strDebugFileName, int intMaxSizInKB,
                                 boolean blnRecycle, int intNumOfFiles)throws IOException
    {
        // The first file is already open before the recycle settings are stored. It still enters
        // previousFiles at its first rotation.
        this(strDebugFilePath,strDebugFileExt,strDebugFileName,intMaxSizInKB);
        this.blnRecycle = blnRecycle;
        this.intNumOfFiles = intNumOfFiles;
        if(this.blnRecycle)
        {
            previousFiles = new Vector();
        }
    }

/** Returns a unique new filename. Not that this filename is not created at the
 * file system of your system!
 */

    private String getNewFileName()
    {
        // Parts are joined directly, e.g. "logs/" + "dbg" + ".123" + ".txt". The path must end
        // with a separator and the extension must include its dot.
        return strDebugFilePath+strDebugFileName+"."+System.currentTimeMillis()+strDebugFileExt;
    }
/** Creates a new debugfile BUT MUST close an existing debugfile when your application
 * asks for a debugprint. Implement this method as synchronized to let this action to be
 * performed by only one thread at a time.
 */

    private synchronized DebugFile getNewDebugFile()
    {
        DebugFile debugFileObj = null;
        try
        {
            // The new file is opened before the old one is closed. If opening fails, the old file
            // keeps receiving lines past its limit.
            debugFileObj = new DebugFile(getNewFileName(),intMaxSizInKB);
        }
        catch(IOException e)
        {
            debugFile.println("Caught IO-Exception while opening a new debug file: "+e);
            return debugFile;
        }
        debugFile.println("Closing file because it is full!");
        debugFile.close();

        if(blnRecycle)
        {
            // With intNumOfFiles 3, the third rotation deletes the oldest closed file, leaving two
            // closed files plus the current one. A failed delete stays listed and is retried at
            // the next rotation.
            previousFiles.addElement(debugFile);
            //recycling time...
            if(previousFiles.size() >= intNumOfFiles)
            {
                if(((DebugFile)previousFiles.elementAt(0)).delete())
                {
                    previousFiles.removeElementAt(0);
                }
            }
        }
        debugFile = debugFileObj;
        return debugFile;
    }
/** Method called to return the correct <code>DebugFile</code> object you can
 * debugprint to. It checks whether the current debug file is full or not.
 */

    private DebugFile getDebugFile()
    {
        // The limit is checked only here, so rotation happens only when writing or closing.
        return debugFile.full()?getNewDebugFile():debugFile;
    }

/** Prints the message on the current debug file, opening a new one when
 * the current one is full.
 */

    protected synchronized void println(String strMsg)
    {
        DebugFile debugFile = getDebugFile();
        debugFile.println(strMsg);
    }

/** Closes the current debugfile.
 */

    protected synchronized void close()
    {
        // If the current file is full, a fresh file is opened first and that one is closed.
        DebugFile debugFile = getDebugFile();
        debugFile.close();
    }
}
