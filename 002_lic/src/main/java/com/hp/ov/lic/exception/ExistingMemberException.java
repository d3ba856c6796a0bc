package com.hp.ov.lic.exception;

/**
 *  Thrown when someone tries to add a member with an ID which already exists
 */
public class ExistingMemberException extends GUIException
{

    /**
     * GUIException subtype with a source, error number and optional message.
     */
    public ExistingMemberException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public ExistingMemberException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
