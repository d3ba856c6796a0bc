/*
 * Maps a file name, character by character, onto the 63-character ALPHABET: cryptTrim first drops
 * every character not in ALPHABET. Each kept character is then replaced by an ALPHABET character
 * picked from its own index and one KEY_NAME character chosen by position.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

/*
Name:FileNameEncrypt
Description:This file has method which encrypts the file name.
*/

public class FileNameEncrypt
{
	private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzZYXWVUTSRQPONMLKJIHGFEDCBA1234567890_";
	private static final String KEY_NAME = "PPPTeam";

	public String doFEncrypt(String strUnEncFileName)
	{
		DebugManager.debug("VS","FileNameEncrypt : Enter doFEncrypt(String) ");
		String tempstr = strUnEncFileName;
		strUnEncFileName = cryptTrim(strUnEncFileName);
		String strEncFileName = "";	
					
		for(int i=0;i< strUnEncFileName.length();i++)
		{
			int m,n,o;
			char c;
			c = strUnEncFileName.charAt(i);
			m=ALPHABET.indexOf(c);
			
			// The key position uses the length before trimming, so dropped characters still shift
			// which key character applies. With an original length of 10, i = 0 gives n = 10 % 7 =
			// 3.
			n=(i+tempstr.length())%KEY_NAME.length();
		   // Computes o = (63 - ((m + k) % 63)) % 63, where k is the key character's index in
		   // ALPHABET; the outer modulo turns 63 back into 0. For m = 0 and k = 0, o is 0.
		   o=(ALPHABET.length()-((m+ALPHABET.indexOf((KEY_NAME.substring(n,n+1))))%ALPHABET.length()))%ALPHABET.length();
			strEncFileName = strEncFileName+ALPHABET.substring(o,o+1);
		}
		DebugManager.debug("VS","FileNameEncrypt : Exit doFEncrypt(String) ");
		return strEncFileName;
	}

	private String cryptTrim(String strUnTrimmedText) throws StringIndexOutOfBoundsException 
	{
		DebugManager.debug("VS","FileNameEncrypt : Enter cryptTrim(String) ");
		String strTrimmedText = "";
		for (int i=0 ; i < strUnTrimmedText.length() ; i++) 
		{
			if ((((byte)strUnTrimmedText.charAt(i))!=0)&&ALPHABET.indexOf(strUnTrimmedText.charAt(i))!=-1) 
			{
				strTrimmedText = strTrimmedText + strUnTrimmedText.charAt(i);
			}
		}
		DebugManager.debug("VS","FileNameEncrypt : Exit cryptTrim(String) ");
		return strTrimmedText;
	}

}
