package com.hp.ov.lic.exception;

/**
 *  Thrown when the password table from HP contains too small a number of password fields
 *
 */
public class InsufficientPasswordFieldException extends PasswordException
{

    /**
     * PasswordException subtype carrying only a source and an error number.
     */
    public InsufficientPasswordFieldException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }
}
