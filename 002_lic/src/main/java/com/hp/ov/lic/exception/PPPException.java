package com.hp.ov.lic.exception;

import com.hp.ov.lic.util.PPPData;

/**
 *<p>
 * This is the base class for all PPP exceptions
 */
public class PPPException extends Exception
{
	protected String strSrc;
	protected String strMsg;
	protected int intErrNum;
	private static String DEFAULT_MSG = PPPData.ERR_DEFAULT_MSG;
	private static String DEFAULT_SRC = PPPData.ERR_DEFAULT_SRC;

	/**
	 *<p>
	 * Default Constructor for PPPException class
	 */
	public PPPException()
	{
		strSrc 		= DEFAULT_SRC;
		strMsg		= DEFAULT_MSG;
		// -1 marks an exception built without an error number.
		intErrNum	= -1;

	} // end of PPPException()


	/**
	 *<p>
	 * Constructor for PPPException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 * @param _strMsg String
	 */
	public PPPException(String _strSrc, int _intErrnum,String _strMsg)
	{
		//initialize the variables
		strSrc 		= _strSrc;
		intErrNum 	= _intErrnum;
		// The catalogue text for the error number comes first, then STR_TKN_SEPARATOR, then the
		// caller's text. intErrNum must be assigned before this line because getMsg() reads it.
		strMsg 		= new StringBuffer().append(getMsg()).append(PPPData.STR_TKN_SEPARATOR).append(_strMsg).toString();
	} //end of PPPException()


	/**
	 *<p>
	 * Constructor for PPPException class
	 * @param _strSrc String
	 * @param _intErrnum int
	 */
	public PPPException(String _strSrc,int _intErrnum)
	{
		//initialize the variables
		strSrc 	= _strSrc;
		intErrNum = _intErrnum;
		// The message is only the catalogue text for intErrNum, so intErrNum must be assigned
		// first.
		strMsg = getMsg();

	} //end of PPPException()


	/**
	 *<p>
	 * Method returns the presentation equivalent of the internal error number
	 * @param _errNum int
	 * @return String
	 */
	public String getMsg(int _errNum)
	{
		// Every message lookup goes through the shared ErrorFile instance, keyed by number alone.
		return ErrorFile.getErrorFile().getMsg(_errNum);

	} // end of getMsg(int _errNum)


	/**
	 *<p>
	 * Method returns the presentation equivalent of the internal error number
	 * @return String
	 */
	public String getMsg()
	{
		return getMsg(intErrNum);

	} // getMsg()


		/**
		 * Method returns the exception message
		 * @return String
		 */
		public String getExceptionMessage()
		{
			return strMsg;
		}


	/**
	 *<p>
	 * Method returns the exception source
	 * @return String
	 */
	public String getExceptionSource()
	{
		return strSrc;
	} // getExceptionSource()


	/**
	 *<p>
	 * Method returns the error number of the exception
	 * @return int
	 */
	public int getErrorNumber()
	{
		return intErrNum;

	} // getErrorNumber()


	/**
	 *<p>
	 * Method overides the toString() method of Exception
	 * @return String
	 */
	public String toString()
	{
		// Joins source, number and message behind the PPPData label constants.
		return new StringBuffer().append(PPPData.EXP_SRC).append(strSrc).append(PPPData.EXP_NUM).append(intErrNum).append(PPPData.EXP_MSG).append(strMsg).toString();

	} //end of toString()


} // end of PPPException
