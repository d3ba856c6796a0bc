package com.hp.ov.lic.exception;

/**
 *<p>
 * URLIniFileException represents those exceptions related to the URL ini file
 */
public class URLIniFileException extends PPPException
{
	/**
	 *<p>
	 * Constructor for URLIniFileException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public URLIniFileException(String _strSrc, int _intErrnum)
	{
		// Takes no free text; the message comes only from the catalogue entry for _intErrnum.
		super(_strSrc, _intErrnum);
		
	} // end of URLIniFileException()


} // end of URLIniFileException
