package com.hp.ov.lic.exception;

/**
 *<p>
 * PasswordExpiredExcepiton represents those exceptions related to the expired Password
 */
public class PasswordExpiredException extends PasswordException
{
	/**
	 *<p>
	 * Constructor for PasswordExpiredException class
	 * @param _strSrc String
	 * @param _intErrnum  int
	 */
	public PasswordExpiredException(String _strSrc, int _intErrnum)
	{
		// Subtype of PasswordException, so handlers catching PasswordException also receive this
		// one.
		super(_strSrc, _intErrnum);
		
	} // end of PasswordExpiredException()

} // end of PasswordExpiredException
