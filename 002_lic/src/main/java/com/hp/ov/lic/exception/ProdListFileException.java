package com.hp.ov.lic.exception;

/**
 *<p>
 * ProdListFileException represents those exceptions related to the ProdList file
 */
public class ProdListFileException extends PPPException
{
	/**
	 *<p>
	 * Constructor for ProdListFileException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public ProdListFileException(String _strSrc, int _intErrnum)
	{
		// Takes no free text; the message comes only from the catalogue entry for _intErrnum.
		super(_strSrc, _intErrnum);
		
	} // end of ProdListFileException()

			
} // end of ProdListFileException
