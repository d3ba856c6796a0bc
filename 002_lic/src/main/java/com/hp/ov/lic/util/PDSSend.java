package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.PDSException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * <p>Implementers should use this class to perform the communications with the PDS Servlet. This class encrypts the inStr
 * and sends over to the PDS servlet. It receives an encrypted string on completion and decrypts the
 * string and provides back a plain text string to the caller. In case of a failure to connect an error code is set
 * in PDSException.</p>
 */
public class PDSSend {
	Encrypt Encr = new Encrypt();
	Decrypt Decr = new Decrypt();

	/**
	 * This method is used to communicate the inStr passed into encrypted form. This string is sent to the
	 * PDS servlet. The response returned by the servlet in the encrypted form it then decrypted to get
	 * the outStr and the caller is provided back this outStr.
	 * @param url the address of the PDS servlet.
	 * @param inStr the string to be sent.
	 * @return the decrypted response.
	 */
	public String send(String url,String inStr) throws PDSException, CryptException {
		DebugManager.debug("TF","Starting send. The PDSSend input string : " + inStr);
		String STROUTDATA ="";
		try{
			String strBuf = "xmlIn=" + Encr.doEncrypt(inStr);	
			URL servlet = new URL(url);

			HttpURLConnection connection = (HttpURLConnection) servlet.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);

			connection.connect();

			OutputStreamWriter fw = new OutputStreamWriter(connection.getOutputStream(),"UnicodeBig");
			fw.write(strBuf);
			fw.close();

			BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UnicodeBig"));
			String strOutData = "";
			DebugManager.debug("VS","The STROUTDATA1 IN LOOP : ".concat(STROUTDATA));

			while((strOutData = br.readLine())!= null) {
				STROUTDATA = STROUTDATA + Decr.doDecrypt(strOutData);
			}
			br.close();
			connection.disconnect();
		DebugManager.debug("VS","The STROUTDATA2 IN LOOP : ".concat(STROUTDATA + " >>>>>>"));
		}
		catch (MalformedURLException ex) {
			DebugManager.debug("TF","Exiting send with PDSException 1002");
			throw new PDSException("PDSSend.Send",1002);
		}
		catch (IOException e) {
			DebugManager.debug("TF","Exiting send with PDSException 1003");
			throw new PDSException("PDSSend.Send",1003);
		}
		DebugManager.debug("TF","Exiting send. The PDSSend output string : ".concat(STROUTDATA));
		return STROUTDATA;
	}
	
	/**
	 * This method is used to communicate the inStr passed into encrypted form. This string is sent to the
	 * PDS servlet through the given proxy. The response returned by the servlet in the encrypted form it then
	 * decrypted to get the outStr and the caller is provided back this outStr.
	 * @param url the address of the PDS servlet.
	 * @param inStr the string to be sent.
	 * @param proxyurl the proxy host.
	 * @param portnumber the proxy port.
	 * @return the decrypted response.
	 */
	public String send(String url,String inStr,String proxyurl,String portnumber) throws PDSException, CryptException {
		DebugManager.debug("TF","Starting send. The PDSSend input string : " + inStr);
		String STROUTDATA ="";
		try{
			String strBuf = "xmlIn=" + Encr.doEncrypt(inStr);	
			URL servlet = new URL(url);

			HttpURLConnection connection = (HttpURLConnection) servlet.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);

			System.getProperties().put("proxySet","true");
			System.getProperties().put("proxyHost",proxyurl);
			System.getProperties().put("proxyPort",portnumber);

			connection.connect();

			OutputStreamWriter fw = new OutputStreamWriter(connection.getOutputStream(),"UnicodeBig");
			fw.write(strBuf);
			fw.close();

			BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UnicodeBig"));
			String strOutData = "";
			DebugManager.debug("VS","The STROUTDATA1 IN LOOP : ".concat(STROUTDATA));

			while((strOutData = br.readLine())!= null) {
				STROUTDATA = STROUTDATA + Decr.doDecrypt(strOutData);
			}
			br.close();
			connection.disconnect();
		DebugManager.debug("VS","The STROUTDATA2 IN LOOP : ".concat(STROUTDATA + " >>>>>>"));
		}
		catch (MalformedURLException ex) {
			DebugManager.debug("TF","Exiting send with PDSException 1002");
			throw new PDSException("PDSSend.Send",1002);
		}
		catch (IOException e) {
			DebugManager.debug("TF","Exiting send with PDSException 1003");
			throw new PDSException("PDSSend.Send",1003);
		}
		DebugManager.debug("TF","Exiting send. The PDSSend output string : ".concat(STROUTDATA));
		return STROUTDATA;
	}
}
