package com.hp.ov.lic.exception;

/**
 *<p>
 * PasswordExcepiton represents those exceptions related to the Password file
 */
public class PasswordException extends PPPException
{

	/**
	 *<p>
	 * Constructor for PasswordException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public PasswordException(String _strSrc, int _intErrnum)
	{
		// Takes no free text; the message comes only from the error catalogue entry for
		// _intErrnum.
		super(_strSrc, _intErrnum);
		
	} // end of PasswordException()

} // end of PasswordException
