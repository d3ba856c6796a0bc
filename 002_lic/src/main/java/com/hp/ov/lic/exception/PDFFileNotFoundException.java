/*
 * PDFException whose only constructor fixes the error number at PPPData.ERR_PDF_NOT_FOUND.
 */
package com.hp.ov.lic.exception;

import com.hp.ov.lic.util.PPPData;

public class PDFFileNotFoundException extends PDFException
{

    public PDFFileNotFoundException(String strSrc)
    {
        super(strSrc, PPPData.ERR_PDF_NOT_FOUND);
    }
}
