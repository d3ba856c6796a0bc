package com.hp.ov.lic.pdf;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.PDFFileNotFoundException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFIOException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PDFVersionNotSupportedException;
import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.PPPData;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * This is the PD file Access Provider . Responsible for Reading the value from
 * PD file and parsing it
 */
public class PDF
{
  /** Hastable to store the keys and there values from the PD file */
  private Hashtable pdfTable = new Hashtable();
  /** boolean to check the bundle pd file */
  private boolean blnBundlePDF;
  /** constat filed compared againt '#'character */
  private static final char COMMENT_CHAR = '#';
  
  /**
   * Default Constructor
   */
  public PDF()
  {
    // An object built with this constructor has an empty table. Every getValue call throws
    // PDFKeyNotFoundException, and isBundlePDF throws 558.
    pdfTable.clear();
  }
  
  /**
   * Constructor
   *
   * @param pdFile - PD File to be parsed
   *
   * @exception PDFFormatException If the Format of PD File is invalid
   * @exception PDFVersionNotSupportedException If PD File is of Invalid version
   * @exception PDFFileNotFoundException If the PD FIle is not available at the
   * given location
   * @exception PDFIOException If IO Error occur,while reading the file
   */
  public PDF(String pdFile) throws PDFFormatException,
                                   PDFVersionNotSupportedException,
                                   PDFFileNotFoundException, PDFIOException
  {
    // All parsing happens here. populateTable is the only place that adds to the table, so after
    // construction the table is only read.
    this();
    this.populateTable(pdFile);
    // Evaluated once, after the table is filled, so PDF:Bundle must be present or construction
    // fails with 558. Only getRules and getProdNumberFromBundlePDF use this cached flag; the other
    // methods ask isBundlePDF again.
    this.blnBundlePDF = this.isBundlePDF();
  }
  
  /**
   * Method to populate the contents of PD file into a Hashtable
   *
   * @param pdfFile - PD File to be parsed
   *
   * @exception PDFFormatException if the PD File Format is Invalid
   * @exception PDFVersionNotSupportedException if PD File is of Invalid version
   * @exception PDFFileNotFoundException if the PD File is not found ar the
   * given location
   * @exception PDFIOException if IO error occur when reading the PD File
   */
  private void populateTable(String pdfFile)
    throws PDFFormatException, PDFVersionNotSupportedException,
           PDFFileNotFoundException, PDFIOException
  {
    // Reads the whole file in one pass. Each line is decrypted and trimmed, lines starting with
    // '#' are skipped, and "key,value;" lines are stored. The file must declare PDF:CurrentVersion
    // with the value 1.0.
    DebugManager.debug("SU", "PDF.populateTable Entered");
    String readBuffer = "";
    BufferedReader br = null;
    
    boolean isVersionValid = false;
    
    try
    {
      try
      {
        // The file is read as 16-bit big-endian Unicode text, with one encrypted entry per line.
        br = new BufferedReader(new InputStreamReader(new FileInputStream(
                pdfFile),
                "UnicodeBig"));
      }
      catch (FileNotFoundException e)
      {
        DebugManager.debug("SU",
                           "PDF.populateTable :Exiting with error "
                           + e.toString());
        throw new PDFFileNotFoundException("PDF.populateTable: " + pdfFile);
      }
      catch (UnsupportedEncodingException e)
      {
        DebugManager.debug("SU",
                           "PDF.populateTable:  Exiting with error"
                           + e.getMessage());
        throw new PDFFormatException("PDF.populateTable",
                                     PPPData.ERR_PDF_UNSUPPORTED_ENCODING);
      }
      Decrypt decrypt = new Decrypt();
      while ((readBuffer = br.readLine()) != null)
      {
        String decryptedString = "";
        try
        {
          // Every line is decrypted before the comment check, so comment lines must be stored in
          // the same encrypted form. Any line that fails to decrypt aborts the whole load with
          // 512.
          decryptedString = decrypt.doDecrypt(readBuffer);
        }
        catch (CryptException e)
        {
          DebugManager.debug("SU",
                             "PDF.populateTable :Exiting with error "
                             + e.toString());
          
          throw new PDFFormatException("PDF.populateTable",
                                       PPPData.ERR_PDF_DECRYPT);
        }
        
        // Trimming comes before the comment check, so a '#' preceded by spaces still marks a
        // comment.
        String parseString = decryptedString.trim();
        
        if (parseString.length() > 0)
        {
          // check for the comment character - '#'
          if (parseString.charAt(0) == COMMENT_CHAR)
          {
            DebugManager.debug("SU",
                               "PDF.populateTable PD File Comment "
                               + parseString);
            continue;
          }
        }
        // After trimming, lines that do not end with a semicolon are dropped without any error.
        // This includes blank lines.
        if (parseString.endsWith(";"))
        {
          // Key and value are split on commas, so a value that itself contains a comma gives more
          // than two tokens and fails with 503. StringTokenizer skips empty tokens, so
          // "key,,value;" still counts as two.
          StringTokenizer st = new StringTokenizer(parseString, ",");
          /*
               * Validation Key & Value token count should be 2
               */
          if (st.countTokens() != 2)
          {
            DebugManager.debug("SU",
                               "PDF.populateTable :Exiting with error "
                               + "while parsing "
                               + parseString);
            throw new PDFFormatException("PDF.populateTable: " + parseString,
                                         PPPData.ERR_PDF_INVALID_ENTRY);
          }
          
          String keyString = st.nextToken().trim();
          // The semicolon is turned into a NUL character, which trim() then strips, because trim()
          // removes every leading and trailing character at or below a space. Example: "1.0;"
          // becomes "1.0" plus NUL, then "1.0". A semicolon inside the value also becomes NUL but
          // stays, since only the ends are trimmed.
          String valString = st.nextToken().replace(';',
                                                    '\0')
                             .trim();
          
          if (keyString.equals("PDF:CurrentVersion") == true)
          {
            // If the PDF version is not valid, throw a PDF version not
            // supported exception.
            isVersionValid = true;
            // The value is compared as a number, so "1", "1.0" and "1.00" are all accepted. A
            // non-numeric value raises NumberFormatException, which is not caught here and leaves
            // the constructor unchecked.
            if (Double.valueOf(valString).doubleValue() != 1.0)
            {
              DebugManager.debug("SU",
                                 "PDF.populateTable "
                                 + ":Exiting with error PD File Version Not Supported ");
              throw new PDFVersionNotSupportedException("PDF.populateTable: " + valString);
            }
          }
          // A repeated key overwrites the earlier value, so the last occurrence in the file wins.
          // Every occurrence of PDF:CurrentVersion is still checked above before it is stored.
          pdfTable.put(keyString, valString);
          DebugManager.debug("SU",
                             "PDF.populateTable: "
                             + "Key="
                             + keyString
                             + " Value="
                             + valString);
        }
        
      }
    }
    catch (IOException e)
    {
      DebugManager.debug("SU",
                         "PDF.populateTable: Reading PD File " + e.toString());
      throw new PDFIOException("PDF.populateTable: " + pdfFile);
    }
    finally
    {
      try
      {
        if (br != null)
        {
          br.close();
          br = null;
        }
      }
      catch (IOException e)
      {
        DebugManager.debug("SU",
                           "PDF.populateTable: Closing Pd File"
                           + e.toString());
        // An exception thrown from this finally block replaces any exception already leaving the
        // try, so a failed close hides the original error.
        throw new PDFIOException("PDF.populateTable: " + pdfFile);
      }
    }
    // This runs only after the reader is closed. A file that never declares PDF:CurrentVersion is
    // rejected the same way as one with the wrong version.
    if (!isVersionValid)
    {
      DebugManager.debug("SU",
                         "Exiting with error in PDF.populateTable "
                         + isVersionValid);
      throw new PDFVersionNotSupportedException(
              "PDF.populateTable: PDF:CurrentVersion");
    }
  }
  
  /**
   * returns string value for the given key
   * @param key string to is a key in the Hashtable
   * @return String value of the Given Key
   * @exception PDFKeyNotFoundException if the key is not present in the
   * Hashtable
   */
  public String getValue(String key) throws PDFKeyNotFoundException
  {
    Object value = null;
    DebugManager.debug("SU", "PDF.getValue Entered For Key :" + key);
    // Every value is a String, because populateTable stores only Strings. A null key makes
    // Hashtable throw NullPointerException.
    value = (String) pdfTable.get(key);
    if (value == null)
    {
      DebugManager.debug("SU",
                         "PDF.getValue Exiting with error  Value is "
                         + value);
      throw new PDFKeyNotFoundException("PDF.getValue: " + key);
    }
    DebugManager.debug("SU", "PDF.getValue Returning :" + value);
    return ((String) value);
  }
  
  /**
   * parses and validates the PDFID
   * @return int PDFID
   * @exception PDFFormatException if PDFID is invalid
   */
  public int getPDFID() throws PDFFormatException
  {
    int ID = -1;
    try
    {
      // The value is trimmed before parsing. A non-numeric ID raises NumberFormatException, which
      // is not caught. A missing key becomes 541.
      ID = Integer.valueOf(getValue("PDF:ID").trim()).intValue();
    }
    catch (PDFKeyNotFoundException e)
    {
      DebugManager.debug("SU",
                         "PDF.getPDFID Exiting with error"
                         + e.toString());
      throw new PDFFormatException("PDF.getPDFID: " + e.getExceptionSource(),
                                   PPPData.ERR_PDF_PDF_ID_MISSING,
                                   e.getExceptionMessage());
    }
    
    DebugManager.debug("SU", "PDF.getPDFID Returns " + ID);
    return ID;
    
  }
  
  
  /**
   * returns Product Version
   * @return String Product Version Supported By the PDF File
   * @exception PDFFormatException if the key is not present in the Hashtable
   */
  public String getProdVersion() throws PDFFormatException
  {
    Object ver = null;
    String version = null;
    try
    {
      // A missing key is reported as 555. The value is returned as stored, already trimmed by
      // populateTable.
      version = getValue("GS:CurrentVersion");
    }
    catch (PDFKeyNotFoundException e)
    {
      DebugManager.debug("SU".toString(),
                         "PDF.getPDFID Exiting with error"
                         + e.toString());
      throw new PDFFormatException("PDF.getProdVersion: " + e.getExceptionSource(),
                                   PPPData.ERR_PDF_PROD_VERSION_MISSING,
                                   e.getExceptionMessage());
    }
    
    DebugManager.debug("SU", "PDF.getProdVersion Returns " + version);
    return version;
  }
  
  /**
   * Returns Product Description Present in the PDF File
   * @return String Product Description Present in the PDF File
   * @exception PDFFormatException if unable to find the key in the Hashtable
   */
  public String getProdDescription() throws PDFFormatException
  {
    Object desc = null;
    String description = null;
    try
    {
      description = getValue("GS:ProductDescription");
    }
    catch (PDFKeyNotFoundException e)
    {
      DebugManager.debug("SU",
                         "PDF.getProdDescription Exiting with error "
                         + e.toString());
      throw new PDFFormatException("PDF.getProdDescription: " + e.getExceptionSource(),
                                   PPPData.ERR_PDF_PROD_DESC_MISSING,
                                   e.getExceptionMessage());
    }
    DebugManager.debug("SU", "PDF.getProdDescription Returns " + description);
    return description;
  }
  
  /**
   * Returns Product Code Supported By the PD File
   * @return String the Product Code Supported by PDF file
   * @exception PDFFormatException if unable to find the key in the Hashtable
   */
  public String getProdCode() throws PDFFormatException
  {
    Object code = null;
    String productCode = null;
    try
    {
      productCode = getValue("GS:ProductCode");
    }
    catch (PDFKeyNotFoundException e)
    {
      DebugManager.debug("SU",
                         "PDF.getProdCode Exiting with error"
                         + e.toString());
      throw new PDFFormatException("PDF.getProdCode: " + e.getExceptionSource(),
                                   PPPData.ERR_PDF_PROD_CODE_MISSING,
                                   e.getExceptionMessage());
    }
    
    DebugManager.debug("SU", "PDF.getProdCode Returns " + productCode);
    return productCode;
  }
  
  /**
   * Returns true if the List of Platforms supported by the product
   * List all the Platforms supported for a Product
   * @return boolean true if product is supported on the platform,
   * false if the platform is not supported
   * @exception PDFFormatException if unable to find the key in the Hashtable
   * or the PD File is Invalid for the given platform
   * @exception PDFKeyNotFoundException If the key is not found in the Hashtable
   */
  public boolean isPlatformSupported()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    boolean blnFound = false;
    int supportedPlatformCount;
    String platform = System.getProperty("os.name");
    // A missing count key passes out as PDFKeyNotFoundException. A non-numeric count raises
    // NumberFormatException.
    supportedPlatformCount = Integer.valueOf(getValue("GS:PlatformsSupported:Count"))
                             .intValue();
    // For a bundle, a count of 0 means no platform and returns false. A negative count, or any
    // count below 1 in a non-bundle file, is 526.
    if (supportedPlatformCount <= 0)
    {
      if (this.isBundlePDF())
      {
        if (supportedPlatformCount == 0)
        {
          DebugManager.debug("SU",
                             "PDF.isPlatformSupported returning"
                             + supportedPlatformCount);
          return false;
        }
        else
        {
          DebugManager.debug("SU",
                             "PDF.isPlatformSupported exiting with Error For Bundled PD File"
                             + supportedPlatformCount);
          throw new PDFFormatException("PDF.isPlatformSupported: "
                                       + supportedPlatformCount,
                                       PPPData.ERR_PDF_INVALID_PLATFORM_COUNT);
        }
      }
      else
      {
        DebugManager.debug("SU",
                           "PDF.isPlatformSupported exiting with error");
        throw new PDFFormatException("PDF.isPlatformSupported: "
                                     + supportedPlatformCount,
                                     PPPData.ERR_PDF_INVALID_PLATFORM_COUNT);
      }
    }
    
    // Entries are numbered from 1 to the count. A gap in the numbering before a match is found is
    // 552.
    for (int index = 1; index <= supportedPlatformCount;
         index++)
    {
      // String Construction
      String value = "GS:PlatformsSupported:" + index;
      try
      {
        // On Windows, any listed entry that starts with PPPData.WINDOWS_OS matches, whatever
        // follows the prefix. Other systems need the listed value to equal os.name exactly, with
        // no trimming of the listed value.
        if (platform.trim()
                .startsWith(PPPData.WINDOWS_OS))
        {
          // Windows Os and sub operating systems
          if (getValue(value).trim()
                  .startsWith(PPPData.WINDOWS_OS))
          {
            blnFound = true;
            break;
          }
        }
        else
        {
          if (getValue(value).equals(platform))
          {
            blnFound = true;
            break;
          }
        }
        
      }
      catch (PDFKeyNotFoundException e)
      {
        DebugManager.debug("SU",
                           "PDF.isPlatformSupported Key not found"
                           + e.toString());
        throw new PDFFormatException("PDF.isPlatformSupported: "
                                     + e.getExceptionSource(),
                                     PPPData.ERR_PDF_PLATFORM_MISSING,
                                     e.getExceptionMessage());
      }
    }
    DebugManager.debug("SU", "PDF.isPlatformSupported returns " + blnFound);
    return blnFound;
  }
  
  
  /**
   * Method that gets the Default Locale.
   * @return Locale default local
   * @exception PDFFormatException if unable to find the key or
   * the pattern of the data is invalid.
   */
  public Locale getDefaultLocale() throws PDFFormatException
  {
    Locale locale = null;
    String language = null;
    String country = null;
    try
    {
      language = getValue("GS:DefaultLanguageCode");
      country = getValue("GS:DefaultCountryCode");
      // Locale lowercases the language and uppercases the country, but the values are not trimmed
      // first.
      locale = new Locale(language,
                          country);
    }
    catch (PDFKeyNotFoundException ke)
    {
      // If either key is missing, a bundle returns null instead of failing. isBundlePDF can itself
      // throw 558 from inside this catch.
      if (this.isBundlePDF())
      {
        DebugManager.debug("SU",
                           "PDF.getDefaultLocale returns null for BundlePDF Returns null");
        return null;
      }
      else
      {
        DebugManager.debug("SU",
                           "PDF.getDefaultLocale Exiting with error "
                           + ke.toString());
        throw new PDFFormatException("PDF.getDefaultLocale: "
                                     + ke.getExceptionSource(),
                                     PPPData.ERR_PDF_LOCALE_MISSING,
                                     ke.getExceptionMessage());
      }
    }
    DebugManager.debug("SU",
                       "PDF.getDefaultLocale returns "
                       + locale);
    return locale;
  }
  
  /**
   * Methiod to get all the locale supported by the product.
   * @return Hashtable having the locale
   * @exception PDFFormatException if unable to find the key or
   * the pattern of the data is invalid.
   *  @exception PDFKeyNotFoundException if unable to find the key in
   * the Hashtable.
   */
  public Hashtable getSupportedLocales() throws PDFFormatException,
          PDFKeyNotFoundException
  {
    Hashtable availableLocales = null;
    Locale local = null;
    int localeCount = 0;
    String language = null;
    String country = null;
    localeCount = Integer.valueOf(getValue("GS:LocaleSupported:Count")).intValue();
    // A count of zero or less returns null rather than an empty table. A missing count key passes
    // out unwrapped.
    if (localeCount <= 0)
    {
      return availableLocales;
    }
    
    availableLocales = new Hashtable();
    for (int index = 0; index < localeCount;
         index++)
    {
      // String Construction
      String key = "GS:LocaleSupported:";
      String lang = key + (index + 1)
                    + ":" + "LanguageCode";
      String cntry = key + (index + 1)
                     + ":" + "CountryCode";
      try
      {
        
        DebugManager.debug("SU",
                           "PDF.getSupportedLocales  Lang Key"
                           + lang);
        DebugManager.debug("SU",
                           "PDF.getSupportedLocales Country Key "
                           + cntry);
        
        // The table is keyed by the trimmed language code. Two entries with the same language keep
        // only the later one, so the table can hold fewer locales than the count.
        language = getValue(lang);
        country = getValue(cntry);
        
        // Build the locale from language and country
        local = new Locale(language,
                           country);
        // Add the local to supported list
        availableLocales.put(language.trim(),
                             local);
      }
      catch (PDFKeyNotFoundException ke)
      {
        DebugManager.debug("SU",
                           "PDF.getSupportedLocales exiting with error "
                           + ke.toString());
        throw new PDFFormatException("PDF.getSupportedLocales: "
                                     + ke.getExceptionSource(),
                                     560,
                                     ke.getExceptionMessage());
      }
    }
    DebugManager.debug("SU", "PDF.getSupportedLocales Exits");
    return availableLocales;
  }
  
  /**
   * Returns the Node Type of the product
   *
   * @return int[] nodeType
   * @exception PDFFormatException - If Unable to parse the data
   * @exception PDFKeyNotFoundException - If Key not found in the Hashtable
   */
  public int[] getNodeType() throws PDFFormatException, PDFKeyNotFoundException
  {
    int nodeTypeCount = 0;
    
    try
    {
      // The surrounding try maps any non-numeric count or entry to 527. A missing count key is not
      // caught and passes out as PDFKeyNotFoundException, while a missing entry becomes 549.
      nodeTypeCount = Integer.valueOf(getValue("GS:NodeType:Count")).intValue();
      // For a bundle, a count of 0 returns null. A negative count, or any count below 1 in a
      // non-bundle file, is 527.
      if (nodeTypeCount <= 0)
      {
        if (!this.isBundlePDF())
        {
          DebugManager.debug("SU",
                             "PDF.getNodeType Exiting with error in isBundlePDF Block");
          throw new PDFFormatException(
                  "PDF.getNodeType: "
                  + nodeTypeCount,
                  PPPData.ERR_PDF_INVALID_NODE_TYPE_COUNT);
        }
        else
        {
          if (nodeTypeCount == 0)
          {
            DebugManager.debug("SU",
                               "PDF.getNodeType returning null in isBundlePDF else Block : "
                               + nodeTypeCount);
            return null;
          }
          else
          {
            DebugManager.debug("SU",
                               "PDF.getNodeType Exiting with error in isBundlePDF else Block"
                               + nodeTypeCount);
            throw new PDFFormatException(              "PDF.getNodeType: "
                                         + nodeTypeCount,
                                         PPPData.ERR_PDF_INVALID_NODE_TYPE_COUNT);
          }
        }
      }
    
      DebugManager.debug("SU",
                         "PDF.getNodeType Node Type "
                         + "Count :"
                         + nodeTypeCount);
      // Entries are read from GS:NodeType:1 up to the count and stored from index 0.
      int nodeType[] = new int[nodeTypeCount];
      
      for (int index = 0; index < nodeTypeCount;
           index++)
      {
        // String Construction Node Type
        String key = "GS:NodeType:" + (index + 1);
        try
        {
          nodeType[index] = (Integer.valueOf(getValue(key))).intValue();
          DebugManager.debug("SU",
                             "PDF.getNodeType Node Type [" + index
                             + "] :"
                             + nodeType[index]);
        }
        catch (PDFKeyNotFoundException ke)
        {
          DebugManager.debug("SU",
                             "In catch block of PDF.getNodeType: count - " +
                             ke.toString());
          throw new PDFFormatException("PDF.getNodeType: "
                                       + ke.getExceptionSource(),
                                       PPPData.ERR_PDF_NODE_TYPE_MISSING,
                                       ke.getExceptionMessage());
        }
      }
      DebugManager.debug("SU",
                         "End of PDF.getNodeType: count - " + nodeTypeCount + " " + nodeType.toString());
      return nodeType;
    } catch (NumberFormatException nfe)
    {
        DebugManager.debug("SU",
                           "Invalid Value in the Node Type: " + nfe.toString());
        throw new PDFFormatException( "PDF.getNodeType: ",PPPData.ERR_PDF_INVALID_NODE_TYPE_COUNT);
    }
  }
  
  /**
   * Returns the boolean value depending upon the
   * clustering policy.
   *
   * @return boolean true if cluster is allowed.false otherwise.
   * @exception PDFFormatException - if the data is invalid.
   */
  public boolean isClusteringAllowed() throws PDFFormatException
  {
    boolean clustering = false;
    try
    {
      // GS:ClusteringAllowed is required even for a bundle, because it is read before the bundle
      // check. A bundle always reports false.
      clustering = (Boolean.valueOf(getValue("GS:ClusteringAllowed"))).booleanValue();
    }
    catch (PDFKeyNotFoundException pe)
    {
      DebugManager.debug("SU",
                         "PDF.isClusteringAllowed exiting with error "
                         + pe.toString());
      throw new PDFFormatException("PDF.isClusteringAllowed: "
                                   + pe.getExceptionSource(),
                                   PPPData.ERR_PDF_CLUSTERING_MISSING,
                                   pe.getExceptionMessage());
    }
    
    if (this.isBundlePDF())
    {
      DebugManager.debug("SU",
                         "PDF.isClusteringAllowed returns false for non bundle PD File");
      return false;
    }
    DebugManager.debug("SU",
                       "PDF.isClusteringAllowed returns" + clustering);
    return clustering;
  }
  
  /**
   * Returns the boolean value depending upon whether the
   * pd file is a bundle PD file.
   *
   * @return boolean true if pd file is bundle pd.
   * @exception PDFFormatException - if the data is invalid.
   */
  public boolean isBundlePDF() throws PDFFormatException
  {
    boolean blnBundle = false;
    try
    {
      // Any value other than "true" (ignoring case) means the file is not a bundle. The key itself
      // is required.
      blnBundle = (Boolean.valueOf(getValue("PDF:Bundle"))).booleanValue();
    }
    catch (PDFKeyNotFoundException pe)
    {
      DebugManager.debug("SU",
                         "PDF.isBundlePDF exiting with error "
                         + pe.toString());
      throw new PDFFormatException("PDF.isBundlePDF: "
                                   + pe.getExceptionSource(),
                                   558,
                                   pe.getExceptionSource());
    }
    DebugManager.debug("SU",
                       "PDF.isBundlePDF returns" + blnBundle);
    return blnBundle;
  }
  
  /**
   * Returns the String value of product type depending upon whether the
   * product type pdf file specifies any product.
   *
   * @return String the product type, or null if it is not defined.
   */
  public String getProdType()
  {
    String strProdType = null;
    try
    {
      // PDF:ProductType is optional, so its absence gives null instead of an exception.
      strProdType = getValue("PDF:ProductType");
    }
    catch (PDFKeyNotFoundException pe)
    {
      DebugManager.debug("SU",
                         "PDF.getProdType returns null"
                         + pe.toString());
      // if the product type is not specified then return null
      return null;
    }
    DebugManager.debug("SU",
                       "PDF.getProdType returns "
                       + strProdType);
    return strProdType;
  }
  
  /**
   * Returns the boolean value depending if IO is allowed or not
   * @return boolean true if IO is allowed.
   * @exception PDFFormatException if the Key is not found.
   */
  public boolean isIOAllowed() throws PDFFormatException
  {
    boolean ioallowed = false;
    try
    {
      // GS:IOAllowed must exist even in a bundle file, because it is read before the bundle check.
      // A bundle always reports false, so the IO getters that depend on this method never read any
      // GS:IO key for a bundle.
      ioallowed = (Boolean.valueOf(getValue("GS:IOAllowed"))).booleanValue();
    }
    catch (PDFKeyNotFoundException pe)
    {
      DebugManager.debug("SU",
                         "PDF.isIOAllowed exiting with error "
                         + pe.toString());
      throw new PDFFormatException("PDF.isIOAllowed: "
                                   + pe.getExceptionSource(),
                                   PPPData.ERR_PDF_INSTANT_ON_MISSING,
                                   pe.getExceptionMessage());
    }
    
    if (this.isBundlePDF())
    {
      DebugManager.debug("SU",
                         "PDF.isIOAllowed returns false for BundlePDF");
      return false;
    }
    DebugManager.debug("SU",
                       "PDF.isIOAllowed returns" + ioallowed);
    return ioallowed;
  }
  
  /**
   * Returns the Duration for IO.
   * @return int : Duration of IO.
   * @exception PDFFormatException if the key is not found.
   */
  public int getIODuration() throws PDFFormatException
  {
    int duration = -1;
    // Returns -1 when IO is not allowed, and GS:IO:Duration is read only when it is. A non-numeric
    // duration raises NumberFormatException, which is not caught.
    if (this.isIOAllowed())
    {
      try
      {
        duration = Integer.valueOf(getValue("GS:IO:Duration")).intValue();
      }
      catch (PDFKeyNotFoundException pe)
      {
        DebugManager.debug("SU",
                           "PDF.getIODuration exiting with error"
                           + pe.toString());
        throw new PDFFormatException("PDF.getIODuration: "
                                     + pe.getExceptionSource(),
                                     PPPData.ERR_PDF_IO_DURATION_MISSING,
                                     pe.getExceptionMessage());
      }
    }
    DebugManager.debug("SU",
                       "PDF.getIODuration returns " + duration);
    return duration;
  }
  
  /**
   * Returns the boolean value based on Start condition for IO.
   * @return boolean : value of the IO first-use start condition.
   * @exception PDFFormatException if the key is not found.
   */
  public boolean getIOStartCondition() throws PDFFormatException
  {
    boolean startCondition = false;
    // Returns false when IO is not allowed, without reading GS:IO:FirstUse.
    if (this.isIOAllowed())
    {
      try
      {
        startCondition = Boolean.valueOf(getValue("GS:IO:FirstUse")).booleanValue();
      }
      catch (PDFKeyNotFoundException pe)
      {
        DebugManager.debug("SU",
                           "PDF.getIOStartCondition exiting with error"
                           + pe.toString());
        throw new PDFFormatException("PDF.getIOStartCondition: "
                                     + pe.getExceptionSource(),
                                     PPPData.ERR_PDF_IO_CONDITION_MISSING,
                                     pe.getExceptionMessage());
      }
    }
    DebugManager.debug("SU",
                       "PDF.getIOStartCondition returns "
                       + startCondition);
    return startCondition;
  }
  
  /**
   * Returns the Array of IO Password Strings.
   * @return String[]
   * @exception PDFFormatException if the key is not found.
   */
  public String[] getIOPwdStrings()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    String[] pwdString = null;
    // Returns null when IO is not allowed. When IO is allowed, a count of zero or less is 528, and
    // a missing count key passes out unwrapped.
    if (this.isIOAllowed())
    {
      
      int pwdStringCount = Integer.valueOf(getValue("GS:IO:Passwords:Count")).intValue();
      if (pwdStringCount <= 0)
      {
        DebugManager.debug("SU",
                           "PDF.getIOPwdStrings exiting with error"
                           + pwdStringCount);
        throw new PDFFormatException("PDF.getIOPwdStrings: "
                                     + pwdStringCount,
                                     PPPData.ERR_PDF_INVALID_PASSWDS_COUNT);
      }
      pwdString = new String[pwdStringCount];
      for (int index = 0; index <
           pwdStringCount; index++)
      {
        String key = "GS:IO:Passwords:" + (index + 1);
        try
        {
          pwdString[index] = getValue(key);
          DebugManager.debug("SU",
                             "PDF.getIOPwdStrings passwds ["
                             + index
                             + "] read");
        }
        catch (PDFKeyNotFoundException pe)
        {
          DebugManager.debug("SU",
                             "PDF.getIOPwdStrings exiting with error "
                             + pe.toString());
          throw new PDFFormatException("PDF.getIOPwdStrings: "
                                       + pe.getExceptionSource(),
                                       PPPData.ERR_PDF_IO_PASSWD_MISSING,
                                       pe.getExceptionMessage());
        }
      }
    }
    DebugManager.debug("SU", "PDF.getIOPwdStrings Returns");
    return pwdString;
  }
  
  /**
   * Method to return the Feature if the FeaturEID and Version Supported
   * @return Feature
   * @exception PDFKeyNotFoundException if Key is not present in the
   * Hashtable
   * @exception PDFFormatException if the format of the data is invalid
   */
  public Feature getFeature(int featureID, String version)
    throws PDFKeyNotFoundException, PDFFormatException
  {
    Feature featureObj = null;
    // Only the part of the version before the first dot selects the entry. Example: feature 12
    // with version "3.1" reads key "FT:12:3", while the Feature keeps the full "3.1". A version
    // with no tokens, such as "" or "..", returns null. A missing FT key passes out as
    // PDFKeyNotFoundException.
    StringTokenizer verTokens = new StringTokenizer(version, ".");
    
    if (verTokens.countTokens() < 1)
    {
      DebugManager.debug("SU",
                         "PDF.getFeature returns null."
                         + verTokens.countTokens());
      return featureObj;
    }
    String key = "FT:" + featureID + ":"
                 + verTokens.nextToken().trim();
    String value = getValue(key);
    
    StringTokenizer st = new StringTokenizer(value, "~");
    
    // The value must hold exactly six "~"-separated fields, in the order read below.
    // StringTokenizer skips empty fields, so "a~~b" counts as two fields, not three.
    if (st.countTokens() != 6)
    {
      DebugManager.debug("SU",
                         "PDF.getFeature Exit with error " + value);
      throw new PDFFormatException("PDF.getFeature:",
                                   PPPData.ERR_PDF_INVALID_FT);
    }
    
    featureObj = new Feature();
    featureObj.setFeatureID(featureID);
    featureObj.setVersion(version);
    featureObj.setDesc(st.nextToken().trim());
    // Boolean.valueOf gives true only for "true" in any letter case; any other text gives false.
    featureObj.setIsExplicit(Boolean.valueOf(st.nextToken().trim()));
    featureObj.setIsReportFeature(Boolean.valueOf(st.nextToken().trim()));
    featureObj.setPerformSimpleAgg(Boolean.valueOf(st.nextToken().trim()));
    featureObj.setIsCanRun (Boolean.valueOf(st.nextToken().trim()));
    // A non-numeric capacity raises NumberFormatException, which is not caught here.
    featureObj.setDefCapacity (Integer.valueOf(st.nextToken().trim()));
    DebugManager.debug("SU",
                       "PDF.getFeature Returns");
    return featureObj;
  }
  
  /**
   * Returns the String value representing the FeatureID:Version which
   * implicit for IO.
   * @return String.
   * @exception PDFFormatException if the key is not found.
   */
  public String getImplicitIOFeature()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    
    String ioFeature = "";
    // Returns the empty string, not null, when IO is not allowed.
    if (this.isIOAllowed())
    {
      String key = "GS:IO:ImplicitFeature";
      try
      {
        ioFeature = getValue(key);
      }
      catch (PDFKeyNotFoundException pe)
      {
        DebugManager.debug("SU",
                           "PDF.getIOFeatureList exiting with error "
                           + pe.toString());
        throw new PDFFormatException("PDF.getIOFeatureList: "
                                     + pe.getExceptionSource(),
                                     PPPData.ERR_PDF_IO_FEATURE_MISSING,
                                     pe.getExceptionMessage());
      }
    }
    DebugManager.debug("SU", "Returns PDF.getImplicitIOFeature "
                       + ioFeature);
    return ioFeature;
  }
  
  /**
   * Returns the Array of String value representing the FeatureID:Version which
   * are Permitted for the IO.
   * @return String[]
   * @exception PDFFormatException if the key is not found.
   */
  public String[] getIOFeatureList()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    String[] ioFeature = null;
    if (this.isIOAllowed())
    {
      // The array length comes from GS:IO:Passwords:Count, while the entries are read from
      // GS:IO:Features:1 upward. The file therefore needs at least as many feature entries as
      // passwords.
      int listCount = Integer.valueOf(getValue("GS:IO:Passwords:Count")).intValue();
      if (listCount <= 0)
      {
        DebugManager.debug("SU",
                           "PDF.getIOFeatureList exiting with eror"
                           + listCount);
        throw new PDFFormatException("PDF.getIOFeatureList: "
                                     + listCount,
                                     PPPData.ERR_PDF_INVALID_FEATURES_COUNT);
      }
      
      ioFeature = new String[listCount];
      for (int index = 0; index < listCount;
           index++)
      {
        String key = "GS:IO:Features:" + (index + 1);
        try
        {
          ioFeature[index] = getValue(key);
        }
        catch (PDFKeyNotFoundException pe)
        {
          DebugManager.debug("SU",
                             "PDF.getIOFeatureList exiting with error "
                             + pe.toString());
          throw new PDFFormatException("PDF.getIOFeatureList: "
                                       + pe.getExceptionSource(),
                                       PPPData.ERR_PDF_IO_FEATURE_MISSING,
                                       pe.getExceptionMessage());
        }
      }
    }
    DebugManager.debug("SU",
                       "PDF.getIOFeatureList returns" + ioFeature);
    return ioFeature;
  }
  
  /**
   * Returns the Array of Feature Object representing the FeatureID:Version which
   * are Permitted for the IO
   * @return Feature[]
   * @exception PDFFormatException if the key is not found and the
   * format is invalid
   */
  public Feature[] getIOFeatures()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    Feature[] pdvm = null;
    // Returns null without reading any IO key when IO is not allowed.
    if (this.isIOAllowed())
    {
      // The count comes from GS:IO:Passwords:Count, the same key that getIOFeatureList uses.
      int featureCount = Integer.valueOf(getValue("GS:IO:Passwords:Count")).intValue();
      
      if (featureCount <= 0)
      {
        DebugManager.debug("SU",
                           "PDF.getIOFeatures Invalid Count"
                           + featureCount);
        throw new PDFFormatException("PDF.getIOFeatures: "
                                     + featureCount,
                                     PPPData.ERR_PDF_INVALID_FEATURES_COUNT);
      }
      
      pdvm = new Feature[featureCount];
      for (int index = 0; index <
           featureCount; index++)
      {
        String key = "GS:IO:Features:" + (index + 1);
        try
        {
          // Each entry has the form "featureID:version", for example "12:3.1". The catch below
          // also covers getFeature, so a missing FT definition is reported here as 544. A
          // non-numeric ID raises NumberFormatException, which is not caught.
          String value = getValue(key);
          StringTokenizer st = new StringTokenizer(value, ":");
          if (st.countTokens() != 2)
          {
            DebugManager.debug("SU",
                               "PDF.getIOFeatures Exiting with error"
                               + value);
            throw new PDFFormatException("PDF.getIOFeatures: "
                                         + key,
                                         PPPData.ERR_PDF_COMPLETE_VALUE_MISSING);
          }
          pdvm[index] = this.getFeature(Integer.parseInt(st.nextToken()
                  .trim()),
                                        st.nextToken().trim());
        }
        catch (PDFKeyNotFoundException pe)
        {
          DebugManager.debug("SU",
                             "PDF.getIOFeatures exiting with error "
                             + pe.toString());
          throw new PDFFormatException("PDF.getIOFeatures: "
                                       + pe.getExceptionSource(),
                                       PPPData.ERR_PDF_IO_FEATURE_MISSING,
                                       pe.getExceptionMessage());
        }
      }
    }
    DebugManager.debug("SU", "PDF.getIOFeatures returns");
    return pdvm;
  }
  
  /**
   * Returns the Array of Feature Object representing the FeatureID:Version which
   * are not Permitted for the IO
   * @return Feature[]
   * @exception PDFFormatException if the key is not found and the
   * format is invalid
   */
  public Feature[] getNotIOFeatures()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    Feature[] pdvm = null;
    // Returns null without reading any IO key when IO is not allowed.
    if (this.isIOAllowed())
    {
      int nicCount = Integer.valueOf(getValue("GS:IO:NotIOFeatures:Count")).intValue();
      
      // Zero counts as invalid here, as well as negative counts.
      if (nicCount <= 0)
      {
        DebugManager.debug("SU",
                           "PDF.getNotIOFeatures Exiting Invalid count "
                           + nicCount);
        throw new PDFFormatException("PDF.getNotIOFeatures: "
                                     + nicCount,
                                     PPPData.ERR_PDF_INVALID_NOT_IO_COUNT);
      }
      
      pdvm = new Feature[nicCount];
      
      for (int index = 0; index < nicCount; index++)
      {
        String key = "GS:IO:NotIOFeatures:" + (index + 1);
        try
        {
          // Same "featureID:version" format. A missing entry or a missing FT definition both
          // become 545.
          String value = getValue(key);
          StringTokenizer st =
                  new StringTokenizer(value, ":");
          if (st.countTokens() != 2)
          {
            DebugManager.debug("SU",
                               "PDF. getNotIOFeatures Exiting Invalid Format"
                               + value);
            throw new PDFFormatException("PDF.getNotIOFeatures: "
                                         + key,
                                         PPPData.ERR_PDF_COMPLETE_VALUE_MISSING);
          }
          pdvm[index] = this.getFeature(Integer.parseInt(st.nextToken().trim()),
                                        st.nextToken()
                                        .trim());
        }
        catch (PDFKeyNotFoundException pe)
        {
          DebugManager.debug("SU",
                             "PDF. getNotIOFeatures Exiting"
                             + pe.toString());
          throw new PDFFormatException("PDF.getNotIOFeatures: "
                                       + pe.getExceptionSource(),
                                       PPPData.ERR_PDF_NOT_IO_FEATURE_MISSING,
                                       pe.getExceptionMessage());
        }
      }
    }
    DebugManager.debug("SU",
                       "PDF. getNotIOFeatures Returns");
    return pdvm;
  }
  
  /**
   * Returns the Obsolete Features
   * @return Feature[]
   * @exception PDFFormatException if the key is not found and the
   * format is invalid
   */
  
  public Feature[] getObsoleteFeatures()
    throws PDFFormatException, PDFKeyNotFoundException
  {
    Feature[] pobj = null;
    // Returns null without reading any IO key when IO is not allowed.
    if (this.isIOAllowed())
    {
      int count = Integer.valueOf(getValue("GS:IO:ObsoleteFeatures:Count")).intValue();
      if (count < 0)
      {
        DebugManager.debug("SU",
                           "PDF.getObsoleteFeatures: Exiting Invalid count "
                           + count);
        throw new PDFFormatException(
                "PDF.getObsoleteFeatures:" + count,
                530);
      }
      // A count of zero is allowed here and gives null, unlike getNotIOFeatures, where zero is an
      // error. Both methods report a bad count with code 530.
      if (count == 0)
      {
        DebugManager.debug("SU",
                           "PDF.getObsoleteFeatures: retruns null ");
        return pobj;
      }
      pobj = new Feature[count];
      for (int index = 0; index < count;
           index++)
      {
        String key = "GS:IO:ObsoleteFeatures:"
                     + (index + 1);
        try
        {
          // Same "featureID:version" format. A missing entry or a missing FT definition both
          // become 546.
          String value = getValue(key);
          StringTokenizer st = new StringTokenizer(value, ":");
          if (st.countTokens() != 2)
          {
            DebugManager.debug("SU",
                               "PDF.getObsoleteFeatures: Invalid Format"
                               + value);
            throw new PDFFormatException("PDF.getObsoleteFeatures: "
                                         + key,
                                         PPPData.ERR_PDF_COMPLETE_VALUE_MISSING);
            
          }
          pobj[index] = this.getFeature(Integer.parseInt(st.nextToken().trim()),
                                        st.nextToken()
                                        .trim());
        }
        catch (PDFKeyNotFoundException pe)
        {
          DebugManager.debug("SU",
                             "PDF.getObsoleteFeatures: Exiting with error "
                             + pe.toString());
          throw new PDFFormatException("PDF.getObsoleteFeatures: "
                                       + pe.getExceptionSource(),
                                       PPPData.ERR_PDF_OBS_FEATURE_MISSING,
                                       pe.getExceptionMessage());
        }
      }
    }
    DebugManager.debug("SU", "PDF.isIOAllowed returns");
    return pobj;
  }
  
  /**
   * Returns the Permit expression for the Provided ProductCode.
   * @param productCode - the productCode for which Permit expresssion should be
   * returned.
   * @return String[] - String[] representing the Permit Expression for the
   * given product.
   * @exception PDFFormatException if the key is not found and the
   * format is invalid
   */
  
  public String[] getRules(String productCode)
    throws PDFFormatException, PDFKeyNotFoundException
  {
    String rules[] =
            null;
    int prodCodeId = 0;
    
    if (blnBundlePDF)
    {
      try
      {
        // Only a missing GS:Bundle key reaches the catch below. A product code that is not listed
        // in the bundle is already reported by the callee as 558.
        prodCodeId = getProdNumberFromBundlePDF(productCode);
      }
      catch (PDFKeyNotFoundException pe)
      {
        DebugManager.debug("SU",
                           "PDF.getRules Exiting with error "
                           + pe.toString());
        throw new PDFFormatException("PDF.getRules: "
                                     + pe.getExceptionSource(),
                                     558,
                                     pe.getExceptionMessage());
      }
    }
    
    // In a non-bundle file prodCodeId stays 0 and productCode is ignored, so rules come from
    // "RT:0:Count", "RT:0:1" and so on. For a bundle whose product is the second entry, the keys
    // are "RT:2:Count", "RT:2:1" and so on.
    String key = "RT:" + prodCodeId
                 + ":" + "Count";
    // A missing count key is passed on as PDFKeyNotFoundException, not wrapped. Only a missing
    // individual rule becomes 557. A count of zero returns null.
    int rulesCount = Integer.valueOf(getValue(key)).intValue();
    
    if (rulesCount < 0)
    {
      DebugManager.debug("SU",
                         "PDF.getRules Invalid Rules Count "
                         + rulesCount);
      throw new PDFFormatException("PDF.getRules: "
                                   + rulesCount,
                                   PPPData.ERR_PDF_INVALID_RULE_COUNT);
    }
    
    if (rulesCount == 0)
    {
      DebugManager.debug("SU",
                         "PDF.getRules returns null. Rule count: "
                         + rulesCount);
      return rules;
    }
    
    rules = new String[rulesCount];
    for (int index = 0; index < rulesCount;
         index++)
    {
      key = "RT:" + prodCodeId
            + ":" + (index + 1);
      try
      {
        rules[index] = getValue(key);
      }
      catch (PDFKeyNotFoundException pe)
      {
        DebugManager.debug("SU",
                           "PDF.getRules exiting with error "
                           + pe.toString());
        throw new PDFFormatException("PDF.getRules: "
                                     + pe.getExceptionSource(),
                                     PPPData.ERR_PDF_RULE_MISSING,
                                     pe.getExceptionMessage());
      }
    }
    DebugManager.debug("SU",
                       "End of PDF.getRules ");
    return rules;
  }
  
  /**
   * Returns the product Number for the given product code for bundle PD File only.
   * @param productCode - the productCode for which Permit expresssion should be
   * returned.
   * @return Number representing the Product Number in the bundled pd file.
   * @exception PDFFormatException if the key is not found and the
   * format is invalid
   */
  private int getProdNumberFromBundlePDF(String productCode)
    throws PDFKeyNotFoundException, PDFFormatException
  {
    int prodNo = -1;
    
    if (blnBundlePDF)
    {
      int bundleCount = Integer.valueOf(getValue("GS:Bundle:Count")).intValue();
      if (bundleCount <= 0)
      {
        DebugManager.debug("SU",
                           "PDF.getProdNumberFromBundlePDF Exiting Invalid Count :"
                           + bundleCount);
        throw new PDFFormatException(
                "PDF.getProdNumberFromBundlePDF",
                558,
                "Bundle count is invalid "
                + bundleCount);
      }
      
      for (int index = 1; index <= bundleCount;
           index++)
      {
        String key = "GS:Bundle:" + index
                     + ":" + "ProductCode";
        
        // The comparison trims both sides, and the first matching index wins, so a product code
        // listed twice always resolves to the lower number. Indices start at 1, which keeps them
        // apart from the 0 that getRules uses for non-bundle files. A missing GS:Bundle entry
        // passes out as PDFKeyNotFoundException.
        if (getValue(key).trim().equals(productCode.trim()))
        {
          prodNo = index;
          break;
        }
      }
      if (prodNo == -1)
      {
        DebugManager.debug("SU",
                           "PDF.getProdNumberFromBundlePDF "
                           + "Invalid Value" + prodNo);
        throw new PDFFormatException(
                "PDF.getProdNumberFromBundlePDF",
                558);
      }
      DebugManager.debug("SU",
                         "PDF.getProdNumberFromBundlePDF ends");
      return prodNo;
    }
    DebugManager.debug("SU",
                       "PDF.getProdNumberFromBundlePDF ");
    // Reached only when the file is not a bundle. getRules calls this method only for bundles.
    return -1;
  }
}
