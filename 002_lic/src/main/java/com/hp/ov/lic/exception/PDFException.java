/*
 * PPPException subtype with two constructors that forward the source, error number and optional
 * message.
 */
package com.hp.ov.lic.exception;

public class PDFException extends PPPException
{

    public PDFException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public PDFException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
