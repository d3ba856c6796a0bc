/*
 * PPPException subtype whose two constructors forward the source, error number and optional
 * message unchanged.
 */
package com.hp.ov.lic.exception;

public class LTUValidationException extends PPPException
{

    public LTUValidationException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public LTUValidationException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
