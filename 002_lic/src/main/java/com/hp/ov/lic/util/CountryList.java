package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Maps between the country codes the server uses and the country names the screens show, read
 * from the country file (lines "code name", as Country reads them).
 */
public class CountryList {
  // code to name and name to code, in one table
  private Hashtable hashCountries = new Hashtable();

  public CountryList() {
    DebugManager.debug("IS","Entered CountryList<init>");
    try {
      BufferedReader bufferedreader = new BufferedReader(new FileReader(GUILabels.COUNTRY_FILE));
      String strline;
      while( (strline = bufferedreader.readLine()) != null) {
        int intSpace = strline.indexOf(' ');
        if (intSpace != -1) {
          String strCode = strline.substring(0, intSpace).trim();
          String strName = strline.substring(intSpace + 1).trim();
          hashCountries.put(strCode, strName);
          hashCountries.put(strName, strCode);
        }
      }
      bufferedreader.close();
    }
    catch (IOException e) {
      DebugManager.debug("IS","CountryList<init> : "+e.getMessage());
    }
  }

  /**
   * Returns the name for a country code, or the code for a country name; a value that is neither
   * comes back unchanged.
   */
  public String getKey(String strValue) {
    if (strValue == null)
      return null;
    String strKey = (String) hashCountries.get(strValue.trim());
    return strKey == null ? strValue : strKey;
  }
}
