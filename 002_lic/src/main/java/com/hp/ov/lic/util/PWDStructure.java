package com.hp.ov.lic.util;

/**
 * Data members stored in the Password Structure.
 */

public class PWDStructure {

  public PWDStructure() {
    intlicTypeFlag = 0;
    intcheckSum = 0;
    intproductId = 0;
    intnumLicenses = 0;
    lngstartTime = 0l;
    lngexpirationTime = 0l;
    lngIpAddress = 0l;
    stripAddrRange = "";
    intannotationCheckSum = 0;
    intuserDataLen = 0;
    struserData = "";

  }

  /**
   * License type flag
   */
  public int intlicTypeFlag;

  /**
   * Check Sum of the password
   */
  public int intcheckSum;

  /**
   * Product Id
   */
  public int intproductId;

  /**
   * Number of licenses
   */
  public int intnumLicenses;

  /**
   * Start time of the license
   */
  public long lngstartTime;

  /**
   * Expiration time of the license
   */
  public long lngexpirationTime;

  /**
   * IpAddress for Node lock license
   */
  public long lngIpAddress;

  /**
   * For IP address range
   */
  public String stripAddrRange;

  /**
   * Check sum of the annotation data
   */
  public int intannotationCheckSum;

  /**
   * User Data Length
   */
  public int intuserDataLen;

  /**
   * User defined field
   */
  public String struserData;
}
