package com.hp.ov.lic.exception;

/**
 *  Thrown when the client is unable to get a socket.
 */
public class GUICommunicationException extends GUIException
{

    /**
     * GUIException subtype; a message may accompany the source and number.
     */
    public GUICommunicationException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public GUICommunicationException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
