/*
 * PDFException whose only constructor fixes the error number at PPPData.ERR_PDF_INVALID_VERSION.
 */
package com.hp.ov.lic.exception;

import com.hp.ov.lic.util.PPPData;

public class PDFVersionNotSupportedException extends PDFException
{

    public PDFVersionNotSupportedException(String strSrc)
    {
        super(strSrc, PPPData.ERR_PDF_INVALID_VERSION);
    }
}
