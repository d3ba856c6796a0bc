package com.hp.ov.lic.debug;

import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.util.Encrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

/** Debug file on which your debugs can be printed. Do not use this class and use
 * the class <code>DebugFileContainer</code> instead. Create an instance of this
 * class by specifying the name of the file on which debugs must be written and
 * the maximum size of that file.
 */

public class DebugFile
{

    private String strDebugFileName   =  null;
    private PrintWriter debugWriter =  null;
    private int intMaxSizInKB            =  0;
    private long lngCurrentSize          =  0;
    private Encrypt enc;
/** Creates an instance of this object. A filename must be specified on which debugs
 * must be printed and the desired maximum size in kiloBytes. The actual size of
 * the debug file is not checked in this constructor! You must check via the method
 * <code>full</code> yourself whether the maximum size has been reached.
 */

    protected DebugFile(String strDebugFileName,int intMaxSizInKB) throws IOException
    {
        this.strDebugFileName = strDebugFileName;
        this.intMaxSizInKB = intMaxSizInKB;
        // "UnicodeBig" writes UTF-16 big-endian with a byte order mark. Autoflush pushes every
        // println to disk. An existing file of the same name is truncated.
        debugWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(this.strDebugFileName),"UnicodeBig"),true);
        enc = new Encrypt();
        // This header line counts toward the size limit like any other line.
        println("File "+this.strDebugFileName+" has a size limit of "+this.intMaxSizInKB+" kiloBytes ");
    }
/** Prints one encrypted debug line within the actual debug file. There are no checks executed on
 * whether the current maximum size is reached or not! This method simply prints its
 * string on the current debug file adding a timestamp to the debug.
 */

    protected void println(String strMsg)
    {
        String str = new String(new Date().toString()+":"+strMsg);
        try
        {
            // If encryption fails, the line is dropped silently and the size count is unchanged.
            str = enc.doEncrypt(str);
            debugWriter.println(str);
            // The count uses the encrypted string's bytes in the platform default encoding, not
            // the UTF-16 bytes written to the file.
            lngCurrentSize += str.getBytes().length;
        }catch(CryptException e){}
    }

/** Closes the actual debug file you called this method upon. If getNewDebugFile
 * is invoked to get a new file, the actual file will be closed in that method
 * automatically. This method is called when an application shuts down e.g.
 */

    protected void close()
    {
        debugWriter.flush();
        debugWriter.close();
    }

/** Checks if the current file has reached its maximum size. Returns true if full
 * false otherwise.
 */

    protected boolean full()
    {
        // Here a kilobyte is 1000 bytes, so a limit of 64 gives 64000. The cast keeps the product
        // from overflowing an int.
        long temp = 1000*(long)intMaxSizInKB;
        return (lngCurrentSize >= temp);
    }
/** Force delete on this File underneath.
 */

    protected boolean delete()
    {
        File f = new File(strDebugFileName);
        // Deletes by name only and does not close the writer. getNewDebugFile closes a file before
        // it can be deleted.
        return f.delete();
    }
}
