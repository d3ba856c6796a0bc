package com.hp.ov.lic.exception;

public class PDFVersionNotSupportedException extends PDFException
{

    public PDFVersionNotSupportedException(String strSrc)
    {
        // Always error number 504; callers supply only the source.
        super(strSrc, 504);
    }
}
