package com.hp.ov.lic.exception;

/** This exception is thrown when an encrypted object
    reaches a client in an unencrypted format
  */
public class GUICryptException extends GUIException
{

    /**
     * GUIException subtype; carries source, error number and optional message text.
     */
    public GUICryptException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public GUICryptException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
