/*
 * FileException subtype whose single constructor takes only a source and an error number.
 */
package com.hp.ov.lic.exception;

public class CacheFileNotFoundException extends FileException
{

    public CacheFileNotFoundException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }
}
