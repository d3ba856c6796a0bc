package com.hp.ov.lic.exception;

public class PDFIOException extends PDFException
{

    public PDFIOException(String strSrc)
    {
        // Always error number 506; callers supply only the source.
        super(strSrc, 506);
    }
}
