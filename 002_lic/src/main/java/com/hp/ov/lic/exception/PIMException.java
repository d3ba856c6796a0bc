/*
 * PPPException subtype with two constructors that forward the source, error number and optional
 * message.
 */
package com.hp.ov.lic.exception;

public class PIMException extends PPPException
{

    public PIMException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public PIMException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
