package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads the country names for the country combos. Each line of the country file is the code the
 * server uses, a space, then the country's name, which may hold spaces.
 */
public class Country {
  public Vector readFromFile(String strFileName) {
    DebugManager.debug("IS","Entered Country.readFromFile");
    Vector vector = new Vector();
    try {
      File file = new File(strFileName);
      FileReader filereader = new FileReader(file);
      BufferedReader bufferedreader = new BufferedReader(filereader);
      String strline  = new String();
      while( (strline = bufferedreader.readLine()) != null) {
        // skip the country code, keep the name
        int intSpace = strline.indexOf(' ');
        if (intSpace != -1)
          vector.addElement(strline.substring(intSpace + 1).trim());
      }
      bufferedreader.close();
      filereader.close();
    }
    catch (IOException e) {
      DebugManager.debug("IS","Country.readFromFile() : "+e.getMessage());
    }
    DebugManager.debug("IS","Exiting Country.readFromFile");
    return vector;

  }

}
