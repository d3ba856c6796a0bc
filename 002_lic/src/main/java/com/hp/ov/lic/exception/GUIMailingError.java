package com.hp.ov.lic.exception;

/**
 *  Specifies that some kind of error mailing occured.
 */
public class GUIMailingError extends GUIException
{

    /**
     * GUIException subtype with source, error number and optional message.
     */
    public GUIMailingError(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public GUIMailingError(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
