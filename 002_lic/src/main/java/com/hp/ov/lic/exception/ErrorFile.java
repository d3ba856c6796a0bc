/*
 * Loads the file named by PPPData.ERR_FILE once into a table of error codes and messages, and
 * looks messages up by numeric code. The first call to initialize builds the single instance.
 * Until that succeeds, getErrorFile returns null. Only lines ending in STR_SEPARATOR are parsed,
 * and each one must split into exactly two tokens: a code and a message. Any failure to open,
 * parse or read the file aborts the whole load with an ErrorFileException carrying code 201, 202
 * or 203.
 */
package com.hp.ov.lic.exception;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.util.PPPData;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class ErrorFile
{

    private static ErrorFile errFile = null;
    private Hashtable errTable = new Hashtable();

    private ErrorFile() throws ErrorFileException
    {
        populateTable();
    }

    public static void initialize() throws ErrorFileException
    {
        // Later calls keep the first table. If construction throws, errFile stays null, so a later
        // call tries the load again.
        if(errFile == null)
        {
            errFile = new ErrorFile();
        }
    }

    public String getMsg(int errCode)
    {
        // Keys are stored as strings, so the code is converted first; for example, 201 is looked
        // up as "201".
        String astr = String.valueOf(errCode);
        String msg = (String)errTable.get(astr);
        if(msg == null)
        {
            // Codes that have no entry in the file get the shared default message rather than
            // null.
            msg = PPPData.DEFAULT_ERR_MSG;
        }
        return msg;
    }

    public static ErrorFile getErrorFile()
    {
        return errFile;
    }

    private void populateTable() throws ErrorFileException
    {
        BufferedReader in;

        try
        {
            FileReader fReader = new FileReader(PPPData.ERR_FILE);
            in = new BufferedReader(fReader);
        }
        catch (FileNotFoundException e)
        {
            // A missing file is logged under the debug item "SU" and then reported as error 201,
            // with the file name as the message.
            DebugManager.debug("SU","ErrorFile.populateTable "+e.toString()+" "+PPPData.ERR_FILE);
            throw new ErrorFileException("ErrorFile.populateTable", 201, PPPData.ERR_FILE);
        }

        try
        {
            StringTokenizer st;
            String aline;
            String key;
            String msg;

            while ((aline = in.readLine()) != null)
            {
                // Lines that do not end with the separator, such as blank lines, are skipped
                // without any error.
                if (aline.endsWith(PPPData.STR_SEPARATOR))
                {
                    st = new StringTokenizer(aline, PPPData.STR_TKN_SEPARATOR);

                    // Any token count other than two aborts the load with error 202. Entries read
                    // before that line are lost, because the constructor fails.
                    if (st.countTokens() != 2)
                    {
                        throw new ErrorFileException("ErrorFile.populateTable", 202,
                                                     PPPData.ERR_INVALID_ENTRY + aline);
                    }

                    key = st.nextToken().trim();
                    // CHR_SEPARATOR characters left in the message are replaced with CHR_NVL and
                    // the result is trimmed. If a code appears twice, the later line overwrites
                    // the earlier one.
                    msg = st.nextToken().replace(PPPData.CHR_SEPARATOR, PPPData.CHR_NVL).trim();
                    errTable.put(key, msg);
                }
            }
        }
        catch (IOException e)
        {
            // Any read failure is reported as error 203, and the table built so far is dropped
            // along with the failed instance.
            throw new ErrorFileException("ErrorFile.populateTable", 203, PPPData.ERR_IO_READ);
        }
        finally
        {
            try
            {
                // The reader is closed even after error 202 or 203. A failure to close is only
                // logged and never replaces the original exception.
                in.close();
            }
            catch (IOException e)
            {
                DebugManager.debug("SU","ErrorFile.populateTable "+e.toString()+" "+PPPData.ERR_FILE);
            }
        }
    }
}
