/*
 * FileException subtype whose single constructor takes only a source and an error number.
 */
package com.hp.ov.lic.exception;

public class LicenseFileNotFoundException extends FileException
{

    public LicenseFileNotFoundException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }
}
