package com.hp.ov.lic.exception;

public class PDFFileNotFoundException extends PDFException
{

    public PDFFileNotFoundException(String strSrc)
    {
        // Always error number 505; callers supply only the source.
        super(strSrc, 505);
    }
}
