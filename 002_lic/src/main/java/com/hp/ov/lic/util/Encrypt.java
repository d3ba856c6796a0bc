package com.hp.ov.lic.util;

import com.hp.ov.lic.exception.CryptException;

import java.io.UnsupportedEncodingException;

/**
 *
 * This module includes methods to encrypt a string 
 */
public class Encrypt {

    /**
     * encrypts.
     */
    public String doEncrypt(String text) throws CryptException {
		// create new byte changer object
		ChangeBytes oByteChanger = new ChangeBytes((byte) 1);
		
		// initialize variables
		byte[] baTemp = null;
		byte[] baResult = null;
		int iNextChar = 0;
		double dOrigChar1 = 0;
		double dAsciiChar1 = 0;
		double dbyte1 = 0;
		double dbyte2 = 0;
	
		// convert String to byte array
		try {
		    baTemp = text.getBytes("UnicodeBigUnmarked");
		}
		catch(UnsupportedEncodingException uee) {
		    throw new CryptException("Encrypt.doEncrypt", 1001);
		}		    
		
		// exchange the byte order
		baTemp = oByteChanger.doChangeBytes(baTemp, false);
	
		// initialize the target's character counter
		iNextChar = 0;

		// provide temporary storage for encrypted byte array
		baResult = new byte[baTemp.length * 2];
		
		// loop over every single byte
		for (int iIndex = 0; iIndex < baTemp.length; iIndex++) {
		    // get original byte character
		    // correct for sign changes (Java has no unsigned byte type, so we have to correct by hand)
		    if(baTemp[iIndex] > 0) {
		    	dOrigChar1 = baTemp[iIndex];
		    }
		    else {
		    	dOrigChar1 = baTemp[iIndex] + 256;
		    }
		    
		    // compute the first index
		    dAsciiChar1 = Math.floor((dOrigChar1/128)) + PPPData.KEY_OFFSET;
		    
		    // compute the second index
		    dbyte1 = dOrigChar1%128;
		    dbyte2 = dbyte1 + PPPData.KEY_OFFSET2;
		    baResult[iNextChar++] = (byte)dAsciiChar1;
		    baResult[iNextChar++] = (byte)dbyte2;
		}
			
		String sResult = null;

		// convert the encrypted byte array
		try {
		    // re-convert byte array to String
		    sResult = new String(baResult, "UnicodeBig");
		}
		catch(UnsupportedEncodingException uee) {
		    throw new CryptException("Encrypt.doEncrypt", 1001);
		}

		// return String
		return(sResult);
    }
}
