/*
 * PPPException subtype whose two constructors forward the source, error number and optional
 * message unchanged.
 */
package com.hp.ov.lic.exception;

public class LTUExceededException extends PPPException
{

    public LTUExceededException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public LTUExceededException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
