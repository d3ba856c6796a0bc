package com.hp.ov.lic.exception;

/**
 *<p>
 * XMLExcepiton represents those exceptions related to the XML parser
 */
public class XMLException extends PPPException
{
	/**
	 *<p>
	 * Constructor for XMLException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 * @param _strMsg String
	 */
	public XMLException(String _strSrc, int _intErrnum, String _strMsg)
	{
		// Message is the catalogue text for _intErrnum, followed by _strMsg, as built in
		// PPPException.
		super(_strSrc, _intErrnum, _strMsg);
		
	} // end of XMLException()


	/**
	 *<p>
	 * Constructor for XMLException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public XMLException(String _strSrc, int _intErrnum)
	{
		// Message is the catalogue text for _intErrnum alone.
		super(_strSrc, _intErrnum);
		
	} // end of XMLException()


} // end of XMLException
