package com.hp.ov.lic.exception;

public class PDFKeyNotFoundException extends PDFException
{

    public PDFKeyNotFoundException(String strSrc)
    {
        // Always error number 502; callers supply only the source.
        super(strSrc, 502);
    }
}
