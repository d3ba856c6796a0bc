package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Returns the Description of a Product when Product Name is passed.
 * The names and descriptions are read from the product list file, one "name|description" pair per line.
 */
public class ProductList {
  Hashtable hs;
  FileReader fr;
  BufferedReader br;
  public ProductList(){
    hs = new Hashtable();
	DebugManager.debug("SAI","Entered ProductList.Default Constructor");

	try{
	  fr = new FileReader(PPPData.STR_PRODLIST_FILE_PATH);
	  br = new BufferedReader(fr);
	  String str = new String();
	  while( (str = br.readLine()) != null){
		StringTokenizer st1 = new StringTokenizer(str,"|");
		if(st1.countTokens() < 2) continue;
		String key = st1.nextToken();
		String value = st1.nextToken();
		hs.put(key,value);
	  }
	}
	catch(IOException e){DebugManager.debug("SAI","file not found in ProductList()" + e.getMessage());}
	finally{
	  try{
		if(br != null) br.close();
		else if(fr != null) fr.close();
	  }catch(IOException ex){}
	}

	DebugManager.debug("SAI","Exiting ProductList.Default Constructor");
  }
  public String getValue(String key){
	DebugManager.debug("SAI","Entered ProductList.getValue");
	String str = "";
	if(hs.containsKey(key)){
	  str  = (String) hs.get(key);
	}
	DebugManager.debug("SAI","Exiting ProductList.getValue");
	return str;
  }
}
