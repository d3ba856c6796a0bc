package com.hp.ov.lic.exception;

/**
 *<p>
 * SurveyURLException represents those exceptions related to the Internet related functions
 */
public class SurveyURLException extends GUIException
{
	/**
	 *<p>
	 * Constructor for SurveyURLException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 * @param _strMsg String
	 */
	public SurveyURLException(String _strSrc, int _intErrnum,String _strMsg)
	{
		// Message is the catalogue text for _intErrnum, followed by _strMsg, as built in
		// PPPException.
		super(_strSrc, _intErrnum, _strMsg);
		
	} // end of SurveyURLException()

	/**
	 *<p>
	 * Constructor for SurveyURLException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public SurveyURLException(String _strSrc, int _intErrnum)
	{
		// Message is the catalogue text for _intErrnum alone.
		super(_strSrc, _intErrnum);
	}

			
} // end of SurveyURLException
