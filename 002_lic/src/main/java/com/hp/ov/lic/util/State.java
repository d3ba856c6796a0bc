/*
 * Reads a file of space-separated lines and collects the second token of each line in file order.
 * If the file cannot be opened or read, the failure is only logged and the entries gathered so
 * far, possibly none, are returned.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class State {
  public static Vector readFromFile(String strFileName) {
    DebugManager.debug("IS","Entered State.readFromFile");
    Vector vector = new Vector();
    BufferedReader bufferedreader = null;
    try {
      File file = new File(strFileName);
      FileReader filereader = new FileReader(file);
      bufferedreader = new BufferedReader(filereader);
      String strline  = new String();
      while( (strline = bufferedreader.readLine()) != null) {
        StringTokenizer st = new StringTokenizer(strline," ");
        // Blank lines and lines with one token are skipped; for "appA running extra" only
        // "running" is kept.
        if (st.countTokens() < 2) {
          continue;
        }
        // skip the application name, keep its state
        st.nextToken();
        String strAppState = st.nextToken();
        vector.addElement(strAppState);
      }
    }
    catch (IOException e) {
      DebugManager.debug("IS","State.readFromFile() : "+e.getMessage());
    }
    finally {
      // The reader is null if opening failed, so only an opened file is closed.
      if (bufferedreader != null) {
        try {
          bufferedreader.close();
        }
        catch (IOException e) {
          DebugManager.debug("IS","State.readFromFile() : "+e.getMessage());
        }
      }
    }
    DebugManager.debug("IS","Exiting State.readFromFile");
    return vector;

  }

}
