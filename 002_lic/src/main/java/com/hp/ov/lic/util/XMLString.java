/*
 * Plain holder for values read from one XML reply: XMLParse creates one per doParse call and fills
 * whichever fields the action needs, leaving the rest at their starting values. The vectors start
 * empty and receive plain or pipe-joined strings appended by the parser. The string fields start
 * null, so null means the element was empty or not part of that action.
 */
package com.hp.ov.lic.util;

import java.util.Vector;

public class XMLString {

    /**
     * Set by local parse failures; the strppp fields instead carry an error reported inside the
     * reply itself.
     */
    public String strParseErrNum;
    public String strParseErrDesc;
    /**
     * Entries are catalogNum|prodDesc, or catalogNum|prodDesc|fixedLTU for ValidateOrder.
     */
    public Vector vecProducts;
    public String strpppErrNum;
    public String strpppErrDesc;
    public String strSessionId;
    public String strPrefix;
    public String strFname;
    public String strLname;
    public String strMname;
    public String strTitle;
    public String strCompany;
    public String strHQAddr;
    public String strHQAddr2;
    public String strHQCity;
    public String strHQState;
    public String strHQPostalCode;
    public String strHQCountry;
    public String strAddr1;
    public String strAddr2;
    public String strCity;
    public String strState;
    public String strPostalCode;
    public String strCountry;
    public String strPhone;
    public String strExtn;
    public String strFax;
    public String strEmail;
    public Vector vecLicenses;
    public Vector vecSurveyQuestions;
    public Vector vecSurveyData;
    public String strSurveyURL;
    public String strSurveyRequired;
    /**
     * Empty string rather than null when the root has no version attribute.
     */
    public String strXMLVersion;
    public Vector vecLTUSuccess;
    public String strSVIOrderFlag;

    public String strPrivacy_email_pref;
    public String strPrivacy_mail_pref;
    public String strPrivacy_phone_pref;


    /**
     * Vectors are created here so the parser can append to them without null checks.
     */
    public XMLString() {

        vecProducts = new Vector();

        strParseErrNum = null;
        strParseErrDesc = null;
        strpppErrNum = null;
        strpppErrDesc = null;
        strSessionId = null;
        strPrefix = null;
        strFname = null;
        strLname = null;
        strMname = null;
        strTitle = null;
        strCompany = null;
        strHQAddr = null;
        strHQAddr2 = null;
        strHQCity = null;
        strHQState = null;
        strHQPostalCode = null;
        strHQCountry = null;
        strAddr1 = null;
        strAddr2 = null;
        strCity = null;
        strState = null;
        strPostalCode = null;
        strCountry = null;
        strPhone = null;
        strExtn = null;
        strFax = null;
        strEmail = null;
        vecLicenses = new Vector();
        vecSurveyQuestions = new Vector();
        vecSurveyData = new Vector();
        String surveyUrl = "";
        String surveyRequired = "";
        String xmlVersion = "";
        vecLTUSuccess = new Vector();
        strSVIOrderFlag = null;

        strPrivacy_email_pref = null;
        strPrivacy_mail_pref = null;
        strPrivacy_phone_pref = null;

    }

}
