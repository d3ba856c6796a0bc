/*
 * GUIException subtype whose two constructors only forward the source, error number and optional
 * message to the parent.
 */
package com.hp.ov.lic.exception;

/**
 *  Thrown when the server is unreachable
 */
public class GUINoServerException extends GUIException
{

    public GUINoServerException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public GUINoServerException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
