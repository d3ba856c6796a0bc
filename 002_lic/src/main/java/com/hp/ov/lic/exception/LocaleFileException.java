/*
 * PPPException subtype whose two constructors forward the source, error number and optional
 * message unchanged.
 */
package com.hp.ov.lic.exception;

public class LocaleFileException extends PPPException
{

    public LocaleFileException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public LocaleFileException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
