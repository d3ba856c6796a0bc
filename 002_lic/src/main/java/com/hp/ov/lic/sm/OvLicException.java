package com.hp.ov.lic.sm;

import java.util.Hashtable;

/**
 * This exception is used to send error information as 
 * integer error codes with auxiliary message and source.
 *
 */
public class OvLicException extends Exception {
    // Holds supplied error code
    private Integer intErrCode;
    // Holds supplied aux code
    private String strAuxMessage;
    // Holds supplied source
    private String strErrSorce;

    // Holds Hashtable of errors.
    private static Hashtable hashErrorList;

    // Defines INVALID_EXCEPTION
    public static final int INVALID_EXCEPTION = 7999;
    // Defines UNKNOWN_EXCEPTION
    public static final int UNKNOWN_EXCEPTION = 6999;
    // Defines INVALID_KEY_EXCEPTION
    public static final int INVALID_KEY_EXCEPTION = 5999;
    // Defines LOCK_PARAM_NOT_SET
    public static final int LOCK_PARAM_NOT_SET = 5998;
    // Defines NO_LICS_FOUND_EXCEPTION
    public static final int NO_LICS_FOUND_EXCEPTION = 5997;
    // Defines PDF_INIT_EXCEPTION
    public static final int PDF_INIT_EXCEPTION = 5996;
    // Defines PDF_KEY_NOT_FOUND_EXCEPTION
    public static final int PDF_KEY_NOT_FOUND_EXCEPTION = 5995;
    // Defines LICFILE_NOT_FOUND_EXCEPTION
    public static final int LICFILE_NOT_FOUND_EXCEPTION = 5994;
    // Defines LICFILE_PERMISSIONS_EXCEPTION
    public static final int LICFILE_PERMISSIONS_EXCEPTION = 5993;
    // PPPFile containing permsied values has value not allowed in one of the constansts.
    public static final int INVALID_VALUE_IN_LOCK_PARAM = 5992;
    // Static class initializer that fills Hashtable of errors.
    static {
        // Runs once when the class loads, so the table is filled before any getMessage or toString
        // reads it.
        loadErrorsTable();
    }

    /**
     * Constructor. Initialise the member strings of OvLicException
     *
     * @param intErrorCode Error code.
     * @param strAuxiliaryMessage Aux information.
     * @param strSource Source of error Exception.
     */
    public OvLicException(int intErrorCode, String strAuxiliaryMessage,
            String strSource) {
        // Boxed so that it can be used directly as a Hashtable key; lookups match by value.
        this.intErrCode = new Integer(intErrorCode);
        this.strAuxMessage = strAuxiliaryMessage;
        this.strErrSorce = strSource;
    }

    /**
     * getCode
     *
     * @return 		int Error Code.
     */
    public int getCode() {
        return (this.intErrCode.intValue());
    }

    /**
     * getMessage
     *
     * @return 		String Error Message.
     */
    public String getMessage() {
        // This overrides Throwable.getMessage. Nothing is passed to the superclass constructor, so
        // this is the only message text.
        String strErrorMessage = null;
        try {
            strErrorMessage = (String) hashErrorList.get(intErrCode);
        } catch (Exception objEx) {
        }

        // A code with no table entry yields only the auxiliary text.
        if (strErrorMessage == null)
            strErrorMessage = "";

        // No separator is added: code 5994 with aux " lic.dat" gives "License File Not Found.
        // lic.dat". A null aux appends "null".
        strErrorMessage += strAuxMessage;
        return (strErrorMessage);

    }

    /**
     * getAuxMessage
     *
     * @return 		String Auxiliary Error Messages
     *
     */
    public String getAuxMessage() {
        return (this.strAuxMessage);
    }

    /**
     * getSource
     *
     * @return 		String Source of Error occurence
     *
     */
    public String getSource() {
        return (this.strErrSorce);
    }

    /**
     * toString
     *
     * @return 		String Formatted String which displays whole error info
     */
    public String toString() {
        StringBuffer sbError = new StringBuffer();

        sbError.append(this.intErrCode.toString() + " | ");
        // Unlike getMessage, an unknown code prints "null" here, e.g. "5994 | License File Not
        // Found.x | src".
        sbError.append(hashErrorList.get(this.intErrCode) + this.strAuxMessage
                + " | ");
        sbError.append(this.strErrSorce);

        return (sbError.toString());
    }

    /**
     * Private method to fill error Hashtable with values.
     *
     * @param None
     * @return void
     */
    private static void loadErrorsTable() {
        // A repeat call only overwrites the same keys, so each code keeps one message.
        if (hashErrorList == null) {
            hashErrorList = new Hashtable();
        }

        hashErrorList.put(new Integer(UNKNOWN_EXCEPTION),
                "UnExpected Error.");
        hashErrorList.put(new Integer(INVALID_EXCEPTION),
                "The Error code is invalid.");
        hashErrorList.put(new Integer(INVALID_KEY_EXCEPTION),
                "Invalid Key in the Map.");
        hashErrorList.put(new Integer(LOCK_PARAM_NOT_SET),
                "Locking parameter not set.");
        hashErrorList.put(new Integer(NO_LICS_FOUND_EXCEPTION),
                "No Licenses Found.");
        hashErrorList.put(new Integer(PDF_INIT_EXCEPTION),
                "Failed to initialize the PDFile.");
        hashErrorList.put(new Integer(LICFILE_NOT_FOUND_EXCEPTION),
                "License File Not Found.");
        hashErrorList
                .put(new Integer(LICFILE_PERMISSIONS_EXCEPTION),
                        "InSufficient Permissions to Read/Write License File.");
        hashErrorList.put(new Integer(PDF_KEY_NOT_FOUND_EXCEPTION),
                "Missing Keys in PDFile.");
        hashErrorList.put(new Integer(INVALID_VALUE_IN_LOCK_PARAM),
                "Value Set in LockParam is not allowed.");
    }

}
