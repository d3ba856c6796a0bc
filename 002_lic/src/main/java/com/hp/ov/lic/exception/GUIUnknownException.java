package com.hp.ov.lic.exception;

/**
 *  Specifies that some kind of error has occured.
 */
public class GUIUnknownException extends GUIException
{

    /**
     * GUIException subtype for errors with no more specific type.
     */
    public GUIUnknownException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public GUIUnknownException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
