/*
 * PPPException subtype whose two constructors forward the source, error number and optional
 * message unchanged.
 */
package com.hp.ov.lic.exception;

public class NoProductsException extends PPPException
{

    public NoProductsException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public NoProductsException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
