/*
 * PDFException whose only constructor fixes the error number at PPPData.ERR_PDF_INVALID_KEY.
 */
package com.hp.ov.lic.exception;

import com.hp.ov.lic.util.PPPData;

public class PDFKeyNotFoundException extends PDFException
{

    public PDFKeyNotFoundException(String strSrc)
    {
        super(strSrc, PPPData.ERR_PDF_INVALID_KEY);
    }
}
