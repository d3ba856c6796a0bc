/*
 * Checked exception that carries a source, a message and an error number of its own, independent
 * of PPPException. ErrorFile throws it with codes 201 to 203.
 */
package com.hp.ov.lic.exception;

import com.hp.ov.lic.util.PPPData;

public class ErrorFileException extends Exception
{

    protected String strSrc;
    protected String strMsg;
    protected int intErrNum;

    public ErrorFileException()
    {
        strSrc = PPPData.ERR_DEFAULT_SRC;
        strMsg = PPPData.ERR_DEFAULT_MSG;
        // Minus one marks an exception built without any details.
        intErrNum = -1;
    }

    /**
     * Only Exception's own message is set here, so source and message stay null and the error
     * number stays 0.
     */
    public ErrorFileException(String msg)
    {

        super(msg);
    }

    public ErrorFileException(String source, int errorNumber,
                              String message)
    {

        strSrc = source;
        intErrNum = errorNumber;
        strMsg = message;
    }

    public String getExceptionMessage()
    {

        return strMsg;
    }

    public String getExceptionSource()
    {
        return strSrc;
    }

    public int getErrorNumber()
    {
        return intErrNum;
    }
}
