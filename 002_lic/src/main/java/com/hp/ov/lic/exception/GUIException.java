/*
 * PPPException subtype with two constructors that forward the source, error number and optional
 * message unchanged.
 */
package com.hp.ov.lic.exception;

public class GUIException extends PPPException
{

    public GUIException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public GUIException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
