package com.hp.ov.lic.exception;

/**
 *<p>
 * Class represents those exceptions thrown during installation of security agent
 */
public class PSDException extends PPPException
{
	/**
	 *<p>
	 * Constructor for PSDException class
	 * @param _strSrc String
	 * @param _intErrnum int 
	 * @param _strMsg String
	 */
	public PSDException(String _strSrc,int _intErrnum, String _strMsg)
	{
		// Message is the catalogue text for _intErrnum, followed by _strMsg.
		super(_strSrc, _intErrnum, _strMsg);
	} //end of PSDException()

	/**
	 *<p>
	 * Constructor for PSDException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public PSDException(String _strSrc,int _intErrnum)
	{
		// Message is the catalogue text for _intErrnum alone.
		super(_strSrc, _intErrnum);
	}

} // end of PSDException
