/*
 * GUIException subtype whose two constructors forward the source, error number and optional
 * message unchanged.
 */
package com.hp.ov.lic.exception;

public class InvalidHPOrderException extends GUIException
{

    public InvalidHPOrderException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public InvalidHPOrderException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
