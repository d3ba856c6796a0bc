package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;

import java.io.UnsupportedEncodingException;

public class Decrypt {

    /**
     * decrypts.
     */
    public String doDecrypt(String text) throws CryptException {
		DebugManager.debug("TF","Starting doDecrypt");
		// create new byte changer object
		ChangeBytes oByteChanger = new ChangeBytes((byte) 1);
		
		// initialize variables
		byte[] baResult = null;
		byte[] baTemp = null;
		int iNextBlock = 0;
		int iCryptedBlock_Byte_0 = 0;
		int iCryptedBlock_Byte_1 = 0;
		int iDecryptedByte = 0;

		// convert String to byte array
		try {
		    baTemp = text.getBytes("UnicodeBigUnmarked");
		}
		catch(UnsupportedEncodingException uee) {
			DebugManager.debug("TF","Exiting doDecrypt with CryptException 1001 at first try");
		    throw new CryptException("Decrypt.doDecrypt", 1001);
		}

		// provide temporary storage for decrypted byte array
		baResult = new byte[baTemp.length/2];

		// loop over every two bytes and take only one byte
		for (int iIndex = 0; iIndex < baTemp.length; iIndex+=2) {
		    iCryptedBlock_Byte_0 = baTemp[iIndex];
		    iCryptedBlock_Byte_1 = baTemp[iIndex+1];
		    iDecryptedByte = ((iCryptedBlock_Byte_0 - PPPData.KEY_OFFSET) * 128) + (iCryptedBlock_Byte_1 - PPPData.KEY_OFFSET2);
		    
		    // correct for sign changes (Java has no unsigned byte type, so we have to correct by hand)
		    if(iDecryptedByte < java.lang.Byte.MIN_VALUE) {
		        iDecryptedByte += 256;
		    }
		    if(iDecryptedByte > 128){
		    	iDecryptedByte -= 256;
		    }
		    
		    // store final decrypted byte
		    baResult[iNextBlock] = (byte)iDecryptedByte;
		    iNextBlock++;
		}
	
	String sResult = null;
	
	// decrypt the byte array
	try {
	    // back-exchange the byte order
	    baResult = oByteChanger.doChangeBytes(baResult, true);

	    // re-convert byte array to String
	    sResult = new String(baResult, "UnicodeBig");
	}
	catch(UnsupportedEncodingException uee) {
		DebugManager.debug("TF","Exiting doDecrypt with CryptException 1001 at last try");
	    throw new CryptException("Decrypt.doDecrypt", 1001);
	}
	
	// return String
	DebugManager.debug("TF","Exiting doDecrypt");		
	return sResult;
    }
}
