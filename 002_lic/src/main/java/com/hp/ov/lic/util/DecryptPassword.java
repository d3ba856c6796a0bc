/*
 * Decrypts a password through the shared SecurityModule for a user id, returning -1 when the
 * result starts with "Error" and 0 otherwise. It keeps the result for getDecryptedPassword.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.sm.SecurityModule;

public class DecryptPassword {

	String strDecryptedPassword;

	public int doDecryptPassword(String strEncryptedPassword, String uid)
	{
		strDecryptedPassword = SecurityModule.getSM().ovDecryptData(uid, strEncryptedPassword);
		
		if(strDecryptedPassword.startsWith("Error"))
			return -1;
		else
			return 0;
	
	}
	
	public String getDecryptedPassword()
	{
		return strDecryptedPassword;
	}

}
