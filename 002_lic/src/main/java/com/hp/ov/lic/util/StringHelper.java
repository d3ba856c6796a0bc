package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.util.Vector;

public class StringHelper {

	/*
	 * Method replace
	 * Parameters: 
	 * 		String strText - the string to be searched to for replacements
	 * 		String strReplace - the string to be replaced
	 * 		String strReplacement - the string to replace with
	 */
	public static String replace (String strText, String strReplace, String strReplacement) {

		// A match moves intFrom past the matched text, so inserted replacement text is never
		// searched again. strReplace needs at least one character, or a match found at offset 0
		// leaves intFrom where it was. For example, replace("aXbX", "X", "yy") gives "ayybyy".
		DebugManager.debug("VRS","StringHelper : Enter replace");
		
		DebugManager.debug("StringHelper", "in StringHelper.replace()");
		int intFrom, intIndexOf, intReplaceLength;
		intReplaceLength = strReplace.length();
		DebugManager.debug("StringHelper", "in StringHelper.replace() intReplaceLength = " + intReplaceLength);
		String strRet;
		String strSearch;

		intFrom = 0;
		StringBuffer strBuff = new StringBuffer();
		while (intFrom < strText.length()) {
			strSearch = strText.substring(intFrom);
			intIndexOf = strSearch.indexOf(strReplace);
			DebugManager.debug("StringHelper", "in StringHelper.replace() intIndexOf=" + intIndexOf);
			if (intIndexOf > -1) {
				strBuff.append(strSearch.substring(0, intIndexOf) + strReplacement);
				intFrom += intIndexOf + intReplaceLength;
				DebugManager.debug("StringHelper", "in StringHelper.replace() intFrom becomes= " + intFrom);
			}
			else {
				// When no match is left, the rest of the text is copied as it is and intFrom jumps
				// to the end to stop the loop. Empty strText returns "".
				strBuff.append(strSearch);
				intFrom = strText.length();
			}
		}

		strRet = strBuff.toString();
		DebugManager.debug("VRS","StringHelper : Exit replace");
		return strRet;
	}
	/*
	 * Method fixLength
	 * Parameters: 
	 * 		String strIn - the string to fix the length of
	 * 		int intLength - length to fix string to
	 */
	public static String fixLength (String strIn, int intLength) {
		
		// Null input counts as empty. The text is trimmed first, then cut or right-padded with
		// spaces to exactly intLength, so fixLength("  ab ", 4) gives "ab  ".
		DebugManager.debug("VRS","StringHelper : Enter fixLength");
		
		String strOut = strIn;
		if (strOut == null)
			strOut = new String();
		strOut = strOut.trim();
		
		if (strOut.length() >= intLength) 
			strOut = fixOverflow (strOut, intLength);
		
		while (strOut.length() < intLength)
			strOut = strOut + " ";
		
		DebugManager.debug("VRS","StringHelper : Exit fixLength");
		return strOut;
	}

	/*
	 * Method fixOverflow
	 * Parameters:
	 * 		String strIn - String to fix overflow condition of
	 * 		int intLength - fix string to this length
	 */
	private static String fixOverflow (String strIn, int intLength) {
		
		// Keeps the first intLength characters. For numbers this drops the low-order digits, so
		// fixNumberLength(12345, 3) gives "123".
		DebugManager.debug("VRS","StringHelper : Enter fixOverflow");
		
		String strOut = "";
		
		for (int intIndex = 0; intIndex < intLength; intIndex++) {
			if (intIndex < strIn.length())
				strOut += strIn.charAt(intIndex);
		}
		
		DebugManager.debug("VRS","StringHelper : Exit fixOverflow");
		return strOut;
	}

	
	/*
	 * Method fixNumberLength
	 * Parameters:
	 * 		double dblIn - number to fix length of
	 * 		int intLength - length to fix to
	 * 		int intDecPlaces - number of decimal places we have to multiply dblIn by to eliminate the decimal
	 * 							For a dollar value, we use 2 so that we can obtain cents
	 */
	public static String fixNumberLength (double dblIn, int intLength, int intDecPlaces) {
		// Scales, rounds with Math.rint and then zero-pads on the left. For example, 19.99 with 2
		// decimal places and length 8 gives 1998.999... as a raw product, 1999 after rounding, and
		// "00001999" as the result. getDouble with the same decimal places reads it back as 19.99.
		double dblNum;
		
		DebugManager.debug("VRS","StringHelper : Enter fixNumberLength");
		
		// eliminate the decimal
		dblNum = dblIn * Math.pow(10.0, intDecPlaces);
		
		// round the number
		dblNum = Math.rint(dblNum);
		
		// convert to string
		String strOut = ((int) dblNum) + "";

		if (strOut.length() >= intLength)
			strOut = fixOverflow (strOut, intLength);
		
		// pad with leading zeros
		while (strOut.length() < intLength)
			strOut = "0" + strOut;
		
		DebugManager.debug("VRS","StringHelper : Exit fixNumberLength");
		return strOut;
		
	}
	/*
	 * Method fixNumberLength
	 * Parameters:
	 * 		int intIn - the number to fix the length of
	 * 		int intLength - the length to fix the string to
	 */
	public static String fixNumberLength (int intIn, int intLength) {
	
		DebugManager.debug("VRS","StringHelper : Enter fixNumberLength(int,int)");
		
		
		// convert string
		String strOut = intIn + "";

		if (strOut.length() >= intLength)
			strOut = fixOverflow (strOut, intLength);
		
		// pad with leading zeros
		while (strOut.length() < intLength)
			strOut = "0" + strOut;
		
		DebugManager.debug("VRS","StringHelper : Exit fixNumberLength(int,int)");
		return strOut;

	}

	/*
	 * Method fixNumberLength
	 * Parameters:
	 * 		long lngIn - the number to fix the length of
	 * 		int intLength - the length to fix the string to
	 */
	public static String fixNumberLength (long lngIn, int intLength) {

		DebugManager.debug("VRS","StringHelper : Enter fixNumberLength(long,int)");
		
		// convert to string
		String strOut = lngIn + "";

		if (strOut.length() >= intLength)
			strOut = fixOverflow (strOut, intLength);
		
		// pad with leading zeros
		while (strOut.length() < intLength)
			strOut = "0" + strOut;
		
		DebugManager.debug("VRS","StringHelper : Exit fixNumberLength(long,int)");
		return strOut;
	}
	/*
	 * Method getField
	 * Parameters:
	 * 		String strIn - the string from which to parse out a field
	 * 		int intMinPos - the minimum position to start at
	 * 		int intMaxPos - the maximum position to end at
	 */
	public static String getField (String strIn, int intMinPos, int intMaxPos) {

		// Copies from intMinPos (included) to intMaxPos (excluded). A position past the end of
		// strIn throws StringIndexOutOfBoundsException, and intMinPos >= intMaxPos gives "".
		DebugManager.debug("VRS","StringHelper : Enter getField");
		
		StringBuffer strBuff = new StringBuffer();
		for (int intIndex = intMinPos; intIndex < intMaxPos; intIndex++)
			strBuff.append(strIn.charAt(intIndex));
		
		DebugManager.debug("VRS","StringHelper : Exit getField");
		return strBuff.toString();
	}

	/*
	 * Method getInt
	 * Parameters:
	 * 		String strIn - the string from which to parse an integer
	 * 		int intMinPos - the minimum position to start at
	 * 		int intMaxPos - the maximum position to end at
	 */
	public static int getInt (String strIn, int intMinPos, int intMaxPos) {
		
		// The cast to int keeps only the low 32 bits of the long.
		DebugManager.debug("VRS","StringHelper : Enter/Exit getInt");
		return (int) getLong (strIn, intMinPos, intMaxPos);
	}

	/*
	 * Method getLong
	 * 	Parameters:
	 * 		String strIn - the string from which to parse a long
	 * 		int intMinPos - the minimum position to start at
	 * 		int intMaxPos - the maximum position to end at
	 */
	public static long getLong (String strIn, int intMinPos, int intMaxPos) {
		
		// A blank field or a field of only zeros returns 0. Padding spaces or other non-digit
		// characters next to the digits make new Long throw NumberFormatException. For example,
		// "ab00420x" with positions 2 and 7 gives "00420" and then 420.
		DebugManager.debug("VRS","StringHelper : Enter getLong");
		
		// get the string
		String Str = getField (strIn, intMinPos, intMaxPos);
		
		// make sure we have something
		if (Str.trim().length() == 0) {
			DebugManager.debug("VRS","StringHelper : Exit on length = 0 condition getLong");
			return 0;
		}
		
		boolean bolHit = false;
		int intIndex = 0;
		
		// fast forward past the leading zeroes before converting to long
		while (intIndex < Str.length() && bolHit==false) {
			if (Str.charAt(intIndex) != '0')
				bolHit = true;
			else
				intIndex++;
		}
		if (intIndex == Str.length()) {
			DebugManager.debug("VRS","StringHelper : Exit on intIndex = length condition getLong");
			return 0;
		}
		
		// intMaxPos - intMinPos is the length of Str, so this takes the rest of the field after
		// the leading zeros.
		String strConv = getField (Str, intIndex, intMaxPos - intMinPos);
		Long lng = new Long (strConv);

		DebugManager.debug("VRS","StringHelper : Exit witn lng.longValue getLong");
		return lng.longValue();
	}
	
	/*
	 * Method getDouble
	 * Parameters:
	 * 		String strIn - the string from which to parse a double
	 * 		int intMinPos - the minimum position to start at
	 * 		int intMaxPos - the maximum position to end at
	 * 		int intDecPlaces - number of decimal places to place the decimal point
	 */
	public static double getDouble (String strIn, int intMinPos, int intMaxPos, int intDecPlaces)	{
		
		DebugManager.debug("VRS","StringHelper : Enter getDouble");
		
		double dblReturn =  (double) getLong (strIn, intMinPos, intMaxPos) / Math.pow (10.0, intDecPlaces);
		
		DebugManager.debug("VRS","StringHelper : Exit getDouble");
		return dblReturn;
	}

	/** Method handleSQLQuotes
	 *   Parameters:
	 *   		String strIn - the string to modify quotes
	 *   		char chrQuote - the character to insert before each single quote
	 * This code make's sure we don't lose any single quotes when inserting into database
	 * each single quote(') should be replaced by '' (2 s quotes)
	 */
	public static String handleSQLQuotes (String strIn, char chrQuote) {
		
		// Inserts chrQuote before every single quote, so "it's" with '\'' becomes "it''s".
		DebugManager.debug("VRS","StringHelper : Enter handleSQLQuotes");
		
		int intFrom = 0;
		Vector vecPos = new Vector();
		while (strIn.indexOf("'",intFrom) >= 0) {
			intFrom = strIn.indexOf("'",intFrom);
			vecPos.addElement(new Integer(intFrom));
			intFrom += 1; 
		}
		
		// now that we have all the singly quoted positions, replace them with doubly quoute chars
		StringBuffer strBuff = new StringBuffer(strIn);
		
		// Inserts from the last position backwards, so the earlier recorded offsets do not shift.
		for (int intIndex = vecPos.size(); intIndex > 0; intIndex--) {
			strBuff.insert(((Integer) vecPos.elementAt(intIndex-1)).intValue(), "" + chrQuote);
		}
		vecPos.removeAllElements();
		
		DebugManager.debug("VRS","StringHelper : Exit handleSQLQuotes");
		return strBuff.toString();
	}

}
