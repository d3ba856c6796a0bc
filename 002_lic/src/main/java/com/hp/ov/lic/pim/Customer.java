/*
 * Holds a customer's contact details: name, headquarters and local addresses, phones, email,
 * company, language, support ID and three contact-preference strings. Serialization goes through
 * its own writeObject and readObject, which write and read each non-transient field as a UTF
 * string in one fixed sequence and nothing else, so the two methods must always change together.
 * The no-argument constructor sets every field to an empty string, which keeps writeObject from
 * being handed null. toString prints a labelled line for most fields, for debug output.
 */
package com.hp.ov.lic.pim;

import com.hp.ov.lic.debug.DebugManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>Title: Customer</p>
 * <p>Description: The Customer class contains info about the customer.
 */
public class Customer implements Serializable
{
    //Customer Info

    public transient String strPdfID;
    /**
     * Both transient fields are skipped by writeObject. After deserialization they are null,
     * because readObject does not set them and the Customer constructor does not run when a
     * Serializable class whose superclass is Object is deserialized.
     */
    public transient String strSessionID;

    /**
     * Every field from here on is written by writeObject, 31 strings in total, so adding a field
     * means adding it to both serialization methods at the same position.
     */
    public String strHPOrderNum;
    public String strSalutation;
    public String strFirstName;
    public String strLastName;
    public String strMI;
    public String strTitle;

    public String strHQAddress;
    public String strHQAddress1;
    public String strHQCity;
    public String strHQCountryCode;
    public String strHQStateCode;
    public String strHQPostalCode;
    public String strHQPhone;
    public String strHQFax;

    public String strAddress;
    public String strAddress1;
    public String strCity;
    public String strStateCode;
    public String strPostalCode;
    public String strCountryCode;
    public String strPhone;
    public String strFax;
    public String strExtn;

    public String strEmail;
    public String strPassword;
    public String strCompanyName;
    public String strLanguage;
    public String strSupportID;

    public String strPrivacy_email_pref;
    public String strPrivacy_mail_pref;
    public String strPrivacy_phone_pref;

    public Customer ()
    {
        DebugManager.debug ("SAI", "Entered default constructor in Customer object");

        strPdfID = "";
        strSessionID = "";

        // Empty strings rather than null matter here: ObjectOutputStream.writeUTF throws
        // NullPointerException on null, so a field a caller sets to null makes writeObject fail
        // partway through.
        strHPOrderNum = "" ;
        strSalutation = "" ;
        strFirstName = "" ;
        strLastName = "" ;
        strMI = "" ;
        strTitle = "" ;

        strHQAddress = "" ;
        strHQAddress1 = "" ;
        strHQCity = "" ;
        strHQCountryCode = "" ;
        strHQStateCode = "" ;
        strHQPostalCode = "" ;
        strHQPhone = "" ;
        strHQFax = "" ;

        strAddress = "" ;
        strAddress1 = "" ;
        strCity = "" ;
        strStateCode = "" ;
        strPostalCode = "" ;
        strCountryCode = "" ;
        strPhone = "" ;
        strFax = "" ;
        strExtn = "" ;

        strEmail = "" ;
        strPassword = "" ;
        strCompanyName = "" ;
        strLanguage = "" ;
        strSupportID = "" ;

        strPrivacy_email_pref = "" ;
        strPrivacy_mail_pref = "" ;
        strPrivacy_phone_pref = "" ;

        DebugManager.debug ("SAI", "Exiting default constructor in Customer object");
    }

    /**
     * readUTF is positional, so reads must follow writeObject's exact order and count.
     */
    private void readObject (ObjectInputStream ois)
            throws IOException, ClassNotFoundException
    {
        DebugManager.debug ("SAI", "Entered Customer.readObject()");

        // Each readUTF consumes one length-prefixed string, so a swapped pair of reads puts one
        // field's value into another with no error raised.
        strHPOrderNum = ois.readUTF ();
        strSalutation = ois.readUTF ();
        strFirstName = ois.readUTF ();
        strLastName = ois.readUTF ();
        strMI = ois.readUTF ();
        strTitle = ois.readUTF ();

        strHQAddress = ois.readUTF ();
        strHQAddress1 = ois.readUTF ();
        strHQCity = ois.readUTF ();
        strHQCountryCode = ois.readUTF ();
        strHQStateCode = ois.readUTF ();
        strHQPostalCode = ois.readUTF ();
        strHQPhone = ois.readUTF ();
        strHQFax = ois.readUTF ();

        // Same order as writeObject
        strAddress = ois.readUTF ();
        strAddress1 = ois.readUTF ();
        strCity = ois.readUTF ();
        // Country code comes before state code here, and extension before fax, unlike the field
        // declarations; the stream order is what counts.
        strCountryCode = ois.readUTF ();
        strStateCode = ois.readUTF ();
        strPostalCode = ois.readUTF ();
        strPhone = ois.readUTF ();
        strExtn = ois.readUTF ();
        strFax = ois.readUTF ();

        strEmail = ois.readUTF ();
        strPassword = ois.readUTF ();
        strCompanyName = ois.readUTF ();
        strLanguage = ois.readUTF ();
        strSupportID = ois.readUTF ();

        strPrivacy_email_pref = ois.readUTF ();
        strPrivacy_mail_pref = ois.readUTF ();
        strPrivacy_phone_pref = ois.readUTF ();

        DebugManager.debug ("SAI", "Exited Customer.readObject()");
    }

    private void writeObject (ObjectOutputStream oos)
            throws IOException
    {
        DebugManager.debug ("SAI", "Entered Customer.writeObject()");

        // No defaultWriteObject call comes before these writes, so the stream holds only these
        // strings. Each must encode to at most 65535 bytes in modified UTF-8, or writeUTF throws
        // UTFDataFormatException.
        oos.writeUTF (strHPOrderNum);
        oos.writeUTF (strSalutation);
        oos.writeUTF (strFirstName);
        oos.writeUTF (strLastName);
        oos.writeUTF (strMI);
        oos.writeUTF (strTitle);

        oos.writeUTF (strHQAddress);
        oos.writeUTF (strHQAddress1);
        oos.writeUTF (strHQCity);
        oos.writeUTF (strHQCountryCode);
        oos.writeUTF (strHQStateCode);
        oos.writeUTF (strHQPostalCode);
        oos.writeUTF (strHQPhone);
        oos.writeUTF (strHQFax);

        oos.writeUTF (strAddress);
        oos.writeUTF (strAddress1);
        oos.writeUTF (strCity);
        // Written before strStateCode to match the read order in readObject.
        oos.writeUTF (strCountryCode);
        oos.writeUTF (strStateCode);
        oos.writeUTF (strPostalCode);
        oos.writeUTF (strPhone);
        // strExtn comes before strFax, and readObject reads them in the same order.
        oos.writeUTF (strExtn);
        oos.writeUTF (strFax);

        oos.writeUTF (strEmail);
        oos.writeUTF (strPassword);
        oos.writeUTF (strCompanyName);
        oos.writeUTF (strLanguage);
        oos.writeUTF (strSupportID);

        oos.writeUTF (strPrivacy_email_pref);
        oos.writeUTF (strPrivacy_mail_pref);
        oos.writeUTF (strPrivacy_phone_pref);

        DebugManager.debug ("SAI", "Exited Customer.writeObject()");
    }

    public String toString ()
    {
        DebugManager.debug ("SAI", "Entered Customer.toString()");

        // Builds one line per field as label, separator and value. strHPOrderNum, strPassword,
        // strSupportID and both transient fields are left out. The city appears under the CityCode
        // label and the three preference fields under CanContact labels. A null field prints as
        // null.
        String stringObject = new StringBuffer ().append ("Salutation : ").append (strSalutation).append ("\n")
                                  .append ("FirstName : ").append (strFirstName).append ("\n")
                                  .append ("LastName : ").append (strLastName).append ("\n")
                                  .append ("MI : ").append (strMI).append ("\n")
                                  .append ("Title : ").append (strTitle).append ("\n")
                                  .append ("HQAddress :").append (strHQAddress).append ("\n")
                                  .append ("HQAddress1 :").append (strHQAddress1).append ("\n")
                                  .append ("HQCity : ").append (strHQCity).append ("\n")
                                  .append ("HQCountryCode : ").append (strHQCountryCode).append ("\n")
                                  .append ("HQStateCode : ").append (strHQStateCode).append ("\n")
                                  .append ("HQPostalCode : ").append (strHQPostalCode).append ("\n")
                                  .append ("HQPhone : ").append (strHQPhone).append ("\n")
                                  .append ("HQFax : ").append (strHQFax).append ("\n")
                                  .append ("Address : ").append (strAddress).append ("\n")
                                  .append ("Address1 : ").append (strAddress1).append ("\n")
                                  .append ("CityCode : ").append (strCity).append ("\n")
                                  .append ("CountryCode : ").append (strCountryCode).append ("\n")
                                  .append ("StateCode : ").append (strStateCode).append ("\n")
                                  .append ("PostalCode : ").append (strPostalCode).append ("\n")
                                  .append ("Phone : ").append (strPhone).append ("\n")
                                  .append ("Extn : ").append (strExtn).append ("\n")
                                  .append ("Fax : ").append (strFax).append ("\n")
                                  .append ("Email : ").append (strEmail).append ("\n")
                                  .append ("CompanyName : ").append (strCompanyName).append ("\n")
                                  .append ("Language : ").append (strLanguage).append ("\n")
                                  .append ("CanContactEMail :").append (strPrivacy_email_pref).append ("\n")
                                  .append ("CanContactPostal :").append (strPrivacy_mail_pref).append ("\n")
                                  .append ("CanContactPhone :").append (strPrivacy_phone_pref).append ("\n").toString ();


        return stringObject;

    }
}
