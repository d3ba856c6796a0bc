/*
 * PPPException subtype whose single constructor takes only a source and an error number.
 */
package com.hp.ov.lic.exception;

public class PDSException extends PPPException
{

    public PDSException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }
}
