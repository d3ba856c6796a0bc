/*
 * Holds one newly issued password's catalog ID, capacity, license count, password text, dates and
 * type, for display in a report. The full constructor stores its arguments and turns the type byte
 * into a label through passwordString, which also picks the matching display color from PPPData as
 * a side effect, so the label and the color come from the same branch. There are no setters, so
 * values are fixed at construction.
 */
package com.hp.ov.lic.files;

import com.hp.ov.lic.util.PPPData;

import java.awt.Color;

/**
 * <p>Title: ReportNewPassword </p>
 * <p>Description: This class contains new password information.</p>
 */

public class ReportNewPassword
{
    private String strCatalogID;
    private int intCapacity;
    private int intNumOfLicenses;
    private String strPassword;
    private String strStartDate;
    private String strExpirationDate;

    private String strPasswordType;
    private Color clr;

    public ReportNewPassword ()

    {
        strCatalogID = "";
        // -1 marks capacity and license count as unset; the default object also has an empty type
        // label and dark gray, a color passwordString never assigns.
        intCapacity = -1;
        intNumOfLicenses = -1;
        strPassword = "";
        strStartDate = "";
        strExpirationDate = "";
        strPasswordType = "";
        clr = Color.darkGray;
    }

    public ReportNewPassword (String strCatID, int intCap, int intNumOfLic,
                              String strPwd, String strStartDt, String strExpDt,
                              byte btPwdType)

    {
        strCatalogID = strCatID;
        intCapacity = intCap;
        intNumOfLicenses = intNumOfLic;
        strPassword = strPwd;
        strStartDate = strStartDt;
        strExpirationDate = strExpDt;
        // This must stay a call rather than a plain assignment, because this constructor leaves
        // clr unset and it gets its value only inside passwordString.
        strPasswordType = passwordString (btPwdType);
    }

    /**
     * Maps codes 0 to 3 to Instant On, Permanent, Temporary and Evaluation; any other byte, such
     * as 4 or -1, gets No Password Type.
     */
    private String passwordString (byte btPwdType)

    {
        if (btPwdType == 0)
        {
            clr = PPPData.COLOR_INSTANT_ON_PWD;
            return "Instant On Password";
        }
        else if (btPwdType == 1)
        {
            clr = PPPData.COLOR_PERMANENT_PWD;
            return "Permanent Password";
        }
        else if (btPwdType == 2)
        {
            clr = PPPData.COLOR_TEMPORARY_PWD;
            return "Temporary Password";
        }
        else if (btPwdType == 3)
        {
            clr = PPPData.COLOR_EVALUATION_PWD;
            return "Evaluation Password";
        }
        else
        {
            clr = PPPData.COLOR_NO_PWD_TYPE;
            return "No Password Type";
        }
    }


    public String getCatalogID ()
    {
        return (strCatalogID);
    }

    public int getCapacity ()
    {
        return (intCapacity);
    }

    public int getNumOfLicenses ()
    {
        return (intNumOfLicenses);
    }

    public String getPassword ()
    {
        return (strPassword);
    }

    public String getStartDate ()

    {
        return (strStartDate);
    }

    public String getExpirationDate ()
    {
        return (strExpirationDate);
    }

    public String getPasswordType ()

    {
        return (strPasswordType);
    }

    public Color getColor ()
    {
        return (clr);
    }

}
