/*
 * PDFException whose constructor always uses PPPData.ERR_PDF_IO_ERROR.
 */
package com.hp.ov.lic.exception;

import com.hp.ov.lic.util.PPPData;

public class PDFIOException extends PDFException
{

    public PDFIOException(String strSrc)
    {
        super(strSrc, PPPData.ERR_PDF_IO_ERROR);
    }
}
