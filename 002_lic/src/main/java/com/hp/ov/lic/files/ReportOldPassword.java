/*
 * Holds one previously issued password with its LTU count, dates, type and product ID, for display
 * in a report. The full constructor stores its arguments and derives the type label and display
 * color together in passwordString, which sets clr as a side effect. The old type codes are a
 * different byte set from the new-password codes, and none of them yields an Instant On or
 * Temporary label.
 */
package com.hp.ov.lic.files;

import com.hp.ov.lic.util.PPPData;

import java.awt.Color;

/**
 * <p>Title: ReportOldPassword </p>
 * <p>Description: This class contains old password information.</p>
 */

public class ReportOldPassword
{

    private String strPassword;
    private int intLTU;
    private String strStartDate;
    private String strExpirationDate;

    private String strPasswordType;
    private int intProductID;
    private Color clr;

    public ReportOldPassword ()

    {

        strPassword = "";
        intLTU = -1;
        strStartDate = "";
        strExpirationDate = "";
        strPasswordType = "";
        intProductID = -1;
        // The default object is marked by empty strings, -1 for LTU and product ID, and light
        // gray, which no type code produces.
        clr = Color.lightGray;
    }

    public ReportOldPassword (String strPwd, int intTimesLTU, String strStartDt,
                              String strExpDt,
                              byte btPwdType, int intProdID)

    {
        strPassword = strPwd;
        intLTU = intTimesLTU;
        strStartDate = strStartDt;
        strExpirationDate = strExpDt;
        // clr is assigned only inside this call, so the type must be converted here for getColor
        // to return a non-null color.
        strPasswordType = passwordString (btPwdType);
        intProductID = intProdID;
    }

    /**
     * Several codes share a label: 0x14, 0x15 and 0x16 give Permanent Password, while 0x1E, 0x1F,
     * 0x20 and 0x28 give Evaluation Password. Anything else, for example 0x00, falls to No
     * Password Type.
     */
    private String passwordString (byte btPwdType)

    {
        if (btPwdType == 0x14)
        {
            clr = PPPData.COLOR_PERMANENT_PWD;
            return "Permanent Password";
        }
        else if (btPwdType == 0x16)
        {
            clr = PPPData.COLOR_PERMANENT_PWD;
            return "Permanent Password";

        }
        else if (btPwdType == 0x15)
        {
            clr = PPPData.COLOR_PERMANENT_PWD;
            return "Permanent Password";

        }
        else if (btPwdType == 0x1E)
        {
            clr = PPPData.COLOR_EVALUATION_PWD;
            return "Evaluation Password";
        }
        else if (btPwdType == 0x20)
        {
            clr = PPPData.COLOR_EVALUATION_PWD;
            return "Evaluation Password";
        }
        else if (btPwdType == 0x1F)
        {
            clr = PPPData.COLOR_EVALUATION_PWD;
            return "Evaluation Password";
        }
        else if (btPwdType == 0x28)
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


    public String getPassword ()
    {
        return (strPassword);
    }

    public int getLTU ()
    {
        return (intLTU);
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

    public int getProductID ()

    {
        return (intProductID);
    }

    public Color getColor ()
    {
        return (clr);
    }
}
