/*
 * PPPException subtype whose single constructor forwards only a source and an error number.
 */
package com.hp.ov.lic.exception;

public class FileException extends PPPException
{

    public FileException(String strSrc, int intErrNum)
    {
        super(strSrc, intErrNum);
    }
}
