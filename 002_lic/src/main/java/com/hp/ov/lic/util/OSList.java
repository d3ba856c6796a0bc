package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads the given file and returns its lines as a Vector, or null if the file cannot be read.
 */
public class OSList {


  public static Vector getList(String strFile) {

	DebugManager.debug("IS","Entered OSList.getVector");

	Vector list = new Vector();
	int cnt = 0;
	try {
	  FileReader filereader = new java.io.FileReader(strFile);

	  BufferedReader filebuffer = new BufferedReader(filereader);
	  String product = new String();

	  while( (product = filebuffer.readLine()) != null) {
		cnt++;
		list.addElement(product);

	  }
	  filebuffer.close();
	}
	catch (IOException e) {
	  DebugManager.debug("SAI","file not found in OSList()" + e.getMessage());
	  return null;
	}
	DebugManager.debug("SAI","Exiting OSList.Default Constructor ");
	return list;
  }
}
