package com.hp.ov.lic.exception;

/**
 *<p>
 * ReadOnlyException represents those exceptions related to the failure of Read only operation on the license file.
 */
public class ReadOnlyException extends GUIException
{

	/**
	 *<p>
	 * Constructor for ReadOnlyException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public ReadOnlyException(String _strSrc, int _intErrnum)
	{
		// Goes through GUIException; the message comes only from the error number.
		super(_strSrc, _intErrnum);
		
	} // end of ReadOnlyException()


} // end of ReadOnlyException
