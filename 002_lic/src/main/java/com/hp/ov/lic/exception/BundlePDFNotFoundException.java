/*
 * PPPException subtype whose two constructors only pass the source, error number and optional
 * message on to it.
 */
package com.hp.ov.lic.exception;

public class BundlePDFNotFoundException extends PPPException
{

    public BundlePDFNotFoundException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }

    public BundlePDFNotFoundException(String strSrc, int intErrNum, String strMsg)
    {
        super(strSrc, intErrNum, strMsg);
    }
}
