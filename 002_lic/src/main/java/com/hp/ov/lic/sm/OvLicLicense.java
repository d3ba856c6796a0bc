package com.hp.ov.lic.sm;

/**
 * This class contains the details of the License object
 * parsed from the raw license string.
 * Object starts getting populated after parsing the rawlicense String.
 */
public class OvLicLicense {

    // Defines IO License type.
    public static final int IO_LICENSE = 0;
    // Defines PERM License type.
    public static final int PERM_LICENSE = 1;
    // Defines TEMP License type.
    public static final int TEMP_LICENSE = 2;
    // Defines EVAL License type.
    public static final int EVAL_LICENSE = 3;

    /**
     * -1 marks a numeric field as not yet set, and string and reserved fields stay null until set.
     * A real value of -1 cannot be told apart from unset.
     */
    private int intPasswordType = -1;
    private int intFeatureID = -1;
    private int intEncryptionType = -1;
    private String strFeatureVersion;
    private String strFeatureDescription;
    private String strProductNumber;
    private int intLTU = -1;
    private int intCapacity = -1;
    /**
     * The date fields are stored as given, with -1 meaning not set.
     */
    private long lngExtStartDate = -1;
    private long lngExtExpDate = -1;
    private int intIODuration = -1;
    private long lngIOStartDate = -1;
    private String strIPAddress;
    private String strHostID;
    private String strDeviceID;
    private String strMACAdd;
    private String strProductBundle;
    private String strClusterInfo;
    private String strAnnotation;
    private long lngCreatedTime = -1;
    /**
     * Reserved fields take any object; toString prints each through its own toString, or "null".
     */
    private Object objReserved1;
    private Object objReserved2;
    private Object objReserved3;
    private int intLockedType = -1;
    /**
     * The raw text is kept alongside the parsed fields. Nothing here keeps the two consistent,
     * since each field is set on its own.
     */
    private String strRawLicense;
    private int intIODaysRemaining = -1;

    /**
     * Sets the integer representation of the Password Type
     * of this Object.
     *
     * @param intPasswordType int Representation of Password Type String.
     */
    public void setPasswordType(int intPasswordType) {
        // No setter in this class checks its value against a range or against the license type
        // constants.
        this.intPasswordType = intPasswordType;
    }

    /**
     * Gets the Password type of this Object.
     *
     * @return      int Password Type.
     */
    public int getPasswordType() {
        return (this.intPasswordType);
    }

    /**
     * Sets the integer representation of the FeatureID
     * of this Object.
     *
     * @param intFeatureID int Representation of the FeatureID.
     */
    public void setFeatureID(int intFeatureID) {
        this.intFeatureID = intFeatureID;
    }

    /**
     * Gets the FeatureID of this Object.
     *
     * @return      int FeatureID.
     */
    public int getFeatureID() {
        return (this.intFeatureID);
    }

    /**
     * Sets the Feature Version of this Object.
     *
     * @param strFVersion String representation of the Feature Version.
     * @return      void
     */
    public void setFeatureVersion(String strFVersion) {
        this.strFeatureVersion = strFVersion;
    }

    /**
     * Sets the Product Number of this Object.
     *
     * @param strProdNo String representation of the Product Number.
     * @return      void
     */
    public void setProductNumber(String strProdNo) {
        this.strProductNumber = strProdNo;
    }

    /**
     * Sets Encryption Type.
     *
     * @param intEncType int representation of Encryption Type.
     * @return      void
     */
    public void setEncryptionType(int intEncType) {
        this.intEncryptionType = intEncType;
    }

    /**
     * Sets Description of Feautre.
     *
     * @param strFDesc String representation of Feautre Description
     * @return      void
     */
    public void setFeatureDescription(String strFDesc) {
        this.strFeatureDescription = strFDesc;
    }

    /**
     * Gets Feature Version String.
     * @return          String
     */
    public String getFeatureVersion() {
        return (this.strFeatureVersion);
    }

    /**
     * Gets Encryption Type
     * @return          int
     */
    public int getEncryptionType() {
        return (this.intEncryptionType);
    }

    /**
     * Gets Product Number
     * @return          String
     */
    public String getProductNumber() {
        return (this.strProductNumber);
    }

    /**
     * Gets Feature Description
     * @return          String
     */
    public String getFeatureDescription() {
        return (this.strFeatureDescription);
    }

    /**
     * Sets Feature LTU.
     * @param intLTU
     * @return          void
     */
    public void setLTU(int intLTU) {
        this.intLTU = intLTU;
    }

    /**
     * Gets Feature LTU.
     *
     * @return  int LTU
     */
    public int getLTU() {
        return (this.intLTU);
    }

    /**
     * Sets Feature Capaciy.
     * @param intCapacity
     * @return          void
     */
    public void setCapacity(int intCapacity) {
        this.intCapacity = intCapacity;
    }

    /**
     * Gets Capacity
     *
     * @return  int Capacity
     */
    public int getCapacity() {
        return (this.intCapacity);
    }

    /**
     * Sets Expiration Date for License.
     *
     * @param lngExtEXPDate
     * @return          void
     */
    public void setExtExpiryDate(long lngExtEXPDate) {
        // Stored as given; passing -1 makes the date read as not set again.
        this.lngExtExpDate = lngExtEXPDate;
    }

    /**
     * Gets Expiration Date.
     *
     * @return long
     */
    public long getExtExpiryDate() {
        return (this.lngExtExpDate);
    }

    /**
     * Sets Future Start Date of License.
     *
     * @param lngStartDate
     * @return          void
     */
    public void setExtStartDate(long lngStartDate) {
        // Stored as given; passing -1 makes the date read as not set again.
        this.lngExtStartDate = lngStartDate;
    }

    /**
     * Gets Future Start Date.
     *
     * @return long
     */
    public long getExtStartDate() {
        return (this.lngExtStartDate);
    }

    /**
     * Sets IO Duration as Period.
     *
     * @param intIODuration
     * @return          void
     */
    public void setIODuration(int intIODuration) {
        // An int, while the IO start date is a long; -1 means not set.
        this.intIODuration = intIODuration;
    }

    /**
     * Gets IO Duration.
     *
     * @return int
     */
    public int getIODuration() {
        return (this.intIODuration);
    }

    /**
     * Sets IO Start Date.
     *
     * @param lngIOStartDate
     * @return          void
     */
    public void setIOStartDate(long lngIOStartDate) {
        // Stored as given, with -1 meaning not set.
        this.lngIOStartDate = lngIOStartDate;
    }

    /**
     * Gets IO Start Date.
     *
     * @return long
     */
    public long getIOStartDate() {
        return (this.lngIOStartDate);
    }

    /**
     * Sets IP Address.
     *
     * @param ipAddress
     * @return          void
     */
    public void setIPAddress(String ipAddress) {
        this.strIPAddress = ipAddress;
    }

    /**
     * Gets IP Address.
     *
     * @return String
     */
    public String getIPAddress() {
        return (this.strIPAddress);
    }

    /**
     * Sets Host ID
     *
     * @param     String
     * @return          void
     */
    public void setHostID(String strHostID) {
        this.strHostID = strHostID;
    }

    /**
     * Gets Host ID.
     *
     * @return      String
     */
    public String getHostID() {
        return (this.strHostID);
    }

    /**
     * Sets Device ID
     *
     * @param     String
     * @return          void
     */
    public void setDeviceID(String strDeviceID) {
        this.strDeviceID = strDeviceID;
    }

    /**
     * Gets Device ID.
     *
     * @return      String
     */
    public String getDeviceID() {
        return (this.strDeviceID);
    }

    /**
     * Sets MACAdd
     *
     * @param        String
     * @return          void
     */
    public void setMACAdd(String strMACAdd) {
        this.strMACAdd = strMACAdd;
    }

    /**
     * Gets MACAdd.
     *
     * @return      String
     */
    public String getMACAdd() {
        return (this.strMACAdd);
    }

    /**
     * Sets Product Bundle String.
     * @param        String
     * @return          void
     */
    public void setProductBundle(String strProdBundle) {
        this.strProductBundle = strProdBundle;
    }

    /**
     * Gets Product Bundle String.
     *
     * @return      String
     */
    public String getProductBundle() {
        return (this.strProductBundle);
    }

    /**
     * Sets Cluster Info.
     * @param        String
     * @return          void
     */
    public void setClusterInfo(String strClusterInfo) {
        this.strClusterInfo = strClusterInfo;
    }

    /**
     * Gets Cluster Info String.
     *
     * @return      String
     */
    public String getClusterInfo() {
        return (this.strClusterInfo);
    }

    /**
     * Sets Annotation.
     * @param        String
     * @return          void
     */
    public void setAnnotation(String strAnno) {
        this.strAnnotation = strAnno;
    }

    /**
     * Gets Annotation String.
     *
     * @return      String
     */
    public String getAnnotation() {
        return (this.strAnnotation);
    }

    /**
     * Sets Created Time.
     * @param        long
     * @return          void
     */
    public void setCreatedTime(long lngCreatedTime) {
        // Stored as given, with -1 meaning not set.
        this.lngCreatedTime = lngCreatedTime;
    }

    /**
     * Gets Created Time.
     *
     * @return      long
     */
    public long getCreatedTime() {
        return (this.lngCreatedTime);
    }

    /**
     * Sets Reserved 1.
     * @param        Object
     * @return          void
     */
    public void setReserved1(Object objRes1) {
        // Stored by reference, so later changes to the object show here and in toString.
        this.objReserved1 = objRes1;
    }

    /**
     * Gets Reserved 1.
     *
     * @return      Object
     */
    public Object getReserved1() {
        return (this.objReserved1);
    }

    /**
     * Sets Reserved 2.
     * @param        Object
     * @return          void
     */
    public void setReserved2(Object objRes2) {
        this.objReserved2 = objRes2;
    }

    /**
     * Gets Reserved 2.
     *
     * @return      Object
     */
    public Object getReserved2() {
        return (this.objReserved2);
    }

    /**
     * Sets Reserved 3.
     * @param        Object
     * @return          void
     */
    public void setReserved3(Object objRes3) {
        this.objReserved3 = objRes3;
    }

    /**
     * Gets Reserved 3.
     *
     * @return      Object
     */
    public Object getReserved3() {
        return (this.objReserved3);
    }

    /**
     * Sets Locking Type.
     * @param        int
     * @return          void
     */
    public void setLockedType(int intLockedType) {
        // Stored without any check against the OvLicLock type values.
        this.intLockedType = intLockedType;
    }

    /**
     * Gets Locking Type.
     * 
     * @return      int
     */
    public int getLockedType() {
        return (this.intLockedType);
    }

    /**
     * Sets License Obtained from the Initial Extraction of the PDF File.
     * @param   String
     * @return  void
     */
    public void setRawLicense(String strRawLicense) {
        // Stored as is; setting it does not update any parsed field.
        this.strRawLicense = strRawLicense;
    }

    /**
     * Gets the image of the LicenseDataRecord.
     *
     * @param   None
     * @return  String
     */
    public String getRawLicense() {
        return (this.strRawLicense);
    }

    /**
     * Sets IO Days Remaining to Expire.
     * @param        int
     * @return          void
     */
    public void setIODaysRemaining(int intIODRemianing) {
        // Stored as given, with -1 meaning not set.
        this.intIODaysRemaining = intIODRemianing;
    }

    /**
     * Gets IO Days Remaining.
     * @param        none
     * @return      int
     */
    public int getIODaysRemaining() {
        return (this.intIODaysRemaining);
    }

    /**
     * Returns the entire LicenseData Record as a single string
     * @param None
     * @return String
     */
    public String toString() {
        StringBuffer sbLicense = new StringBuffer();

        // Lists every field in declaration order separated by " | ". Unset numbers print -1 and
        // unset strings print "null".
        sbLicense.append("intPasswordType =").append(this.intPasswordType)
                .append(" | ");
        sbLicense.append("intFeatureID  = ").append(this.intFeatureID).append(
                " | ");
        sbLicense.append("strFeatureVersion =").append(this.strFeatureVersion)
                .append(" | ");
        sbLicense.append("strFeatureDescription =").append(
                this.strFeatureDescription).append(" | ");
        sbLicense.append("strProductNumber =").append(this.strProductNumber)
                .append(" | ");
        sbLicense.append("intLTU =").append(this.intLTU).append(" | ");
        sbLicense.append("intCapacity =").append(this.intCapacity).append(
                " | ");
        sbLicense.append("lngExtStartDate =").append(this.lngExtStartDate)
                .append(" | ");
        sbLicense.append("lngExtExpDate =").append(this.lngExtExpDate).append(
                " | ");
        sbLicense.append("intIODuration =").append(this.intIODuration).append(
                " | ");
        sbLicense.append("lngIOStartDate =").append(this.lngIOStartDate)
                .append(" | ");
        sbLicense.append("strIPAddress =").append(this.strIPAddress).append(
                " | ");
        sbLicense.append("strHostID =").append(this.strHostID).append(" | ");
        sbLicense.append("strDeviceID =").append(this.strDeviceID).append(" | ");
        sbLicense.append("strMACAdd =").append(this.strMACAdd).append(" | ");
        sbLicense.append("strProductBundle =").append(this.strProductBundle)
                .append(" | ");
        sbLicense.append("strClusterInfo =").append(this.strClusterInfo)
                .append(" | ");
        sbLicense.append("strAnnotation =").append(this.strAnnotation).append(
                " | ");
        // The label reads intLockingType although the field is intLockedType; anything reading
        // this output must match the label.
        sbLicense.append("intLockingType=").append(this.intLockedType).append(
                " | ");
        sbLicense.append("lngCreatedTime =").append(this.lngCreatedTime)
                .append(" | ");
        sbLicense.append("objReserved1 =").append(this.objReserved1).append(
                " | ");
        sbLicense.append("objReserved2 =").append(this.objReserved2).append(
                " | ");
        sbLicense.append("objReserved3 =").append(this.objReserved3).append(
                " | ");
        // The last entry has no trailing separator.
        sbLicense.append("intIODaysRemaining =")
                .append(this.intIODaysRemaining);

        return (sbLicense.toString());
    }
}
