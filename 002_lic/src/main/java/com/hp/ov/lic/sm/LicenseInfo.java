package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;

/**
 * This class holds the info of License Nodes that appear in the Application Tree.
 * It encapsulates a Feature Info Node and the license's node, dates and annotation.
 *
 */
public class LicenseInfo {

    // Holds FeatureInfo information.
    private FeatureInfo feature;
    // Holds Node description
    private String strNode;
    // Holds Future start date
    private String strFutureStartDate;
    // Holds expriation date
    private String strExpirationDate;
    // Holds annotation 
    private String strClearTextAnnoString;

    /**
     * Default Constructor. Instantiates LicenseInfo object and sets default values.
     *
     * @param None
     */
    public LicenseInfo() {
        DebugManager
                .debug("SU",
                        "Entered default constructor of  LicenseInfo object");
        // Starts with its own FeatureInfo so that copyValue has a target to copy into.
        this.feature = new FeatureInfo();
        this.strNode = "";
        this.strFutureStartDate = "";
        this.strExpirationDate = "";
        this.strClearTextAnnoString = "";
        DebugManager
                .debug("SU",
                        "Exiting default constructor of  LicenseInfo object");
    }

    /**
     * Constructor. Instantiates LicenseInfo object and sets values.
     *
     * @param objFeatureInfo FeatureInfo object
     * @param strNode String that describes the Node
     * @param strFutureStart String that describes the Future Start date.
     * @param strExpiry String that describes the expiry date.
     * @param strAnno String that describes the note
     */
    public LicenseInfo(FeatureInfo objFeatureInfo, String strNode,
            String strFutureStart, String strExpiry, String strAnno) {
        DebugManager
                .debug("SU",
                        "Entered non-default constructor of  LicenseInfo object");
        // Keeps the caller's FeatureInfo reference, not a copy, so the caller's later changes show
        // here. A null makes copyValue and toString throw NullPointerException.
        this.feature = objFeatureInfo;
        this.strNode = strNode;
        this.strFutureStartDate = strFutureStart;
        this.strExpirationDate = strExpiry;
        this.strClearTextAnnoString = strAnno;
        DebugManager
                .debug("SU",
                        "Exiting non-default constructor of  LicenseInfo object");
    }

    /**
     * Copies Values from supplied object to this one.
     *
     * @param obj LicenseInfo object from which all values will be copied.
     * @return void
     */
    public void copyValue(LicenseInfo obj) {
        DebugManager
                .debug("SU",
                        "Entered LicenseInfo.copyValue(LicenseInfo licInfo)");
        // Copies the feature values into this object's own FeatureInfo instead of taking obj's
        // reference. Both feature references must be non-null.
        this.feature.copyValue(obj.feature);
        this.strNode = obj.strNode;
        this.strFutureStartDate = obj.strFutureStartDate;
        this.strExpirationDate = obj.strExpirationDate;
        this.strClearTextAnnoString = obj.strClearTextAnnoString;
        DebugManager
                .debug("SU",
                        "Exiting LicenseInfo.copyValue(LicenseInfo licInfo)");
    }

    /**
     * Gets Feature info object.
     *
     * @param None
     * @return FeatureInfo object
     */
    public FeatureInfo getFeatureInfo() {
        // Returns the live object, so changes made through it alter this license.
        return this.feature;
    }

    /**
     * Gets strNode string.
     *
     * @param None
     * @return String
     */
    public String getNode() {
        return this.strNode;
    }

    /**
     * Gets String formatted representation of Future Start Date.
     *
     * @param None
     * @return String
     */
    public String getFutureStartDate() {
        return this.strFutureStartDate;
    }

    /**
     * Gets String formatted representation of Expiry Date.
     *
     * @param None
     * @return String
     */
    public String getExpirationDate() {
        return this.strExpirationDate;
    }

    /**
     * Gets String representation of clear text annotation.
     *
     * @param None
     * @return String
     */
    public String getClearTextAnnoString() {
        return this.strClearTextAnnoString;
    }

    /**
     * Sets Feature info object.
     *
     * @param objFeatureInfo FeatureInfo object.
     * @return None
     */
    public void setFeatureInfo(FeatureInfo objFeatureInfo) {
        // Replaces the reference; the passed object stays shared with the caller.
        this.feature = objFeatureInfo;
    }

    /**
     * Sets Description string.
     *
     * @param strNode Node string
     * @return None
     */
    public void setNode(String strNode) {
        this.strNode = strNode;
    }

    /**
     * Sets Future Start Date.
     *
     * @param strFutureStartDate String presentation of Future Start Date.
     * @return None
     */
    public void setFutureStartDate(String strFutureStartDate) {
        this.strFutureStartDate = strFutureStartDate;
    }

    /**
     * Sets Expiration Date.
     *
     * @param strExpirationDate String presentation of Expiration Date.
     * @return None
     */
    public void setExpirationDate(String strExpirationDate) {
        this.strExpirationDate = strExpirationDate;
    }

    /**
     * Sets String representation of clear text annotation.
     *
     * @param strClearTextAnnoString String representation of clear text annotation.
     * @return None
     */
    public void setClearTextAnnoString(String strClearTextAnnoString) {
        this.strClearTextAnnoString = strClearTextAnnoString;
    }

    /**
     * Returns formatted String of all info this object represents.
     *
     * @param None
     * @return String
     */
    public String toString() {
        DebugManager.debug("SU", "Entered LicenseInfo.toString()");
        StringBuffer sbLicNode = new StringBuffer();
        // The feature's text comes first, then the node, start date, expiry date and annotation,
        // all separated by single spaces.
        sbLicNode.append(this.feature.toString()).append(" ").append(
                this.strNode).append(" ").append(this.strFutureStartDate)
                .append(" ").append(this.strExpirationDate).append(" ")
                .append(this.strClearTextAnnoString);

        return (sbLicNode.toString());
    }
}
