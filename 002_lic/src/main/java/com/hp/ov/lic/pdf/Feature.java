/*
 * Holds the settings of one feature: its ID, default capacity, description, version and four flags
 * for explicit definition, report use, simple aggregation and whether it can run. Objects are
 * mutable. Either constructor fills every field, and each field then has its own setter and getter
 * with no checks between them, so any combination of values may be stored. toString renders all
 * eight values on one line.
 */
package com.hp.ov.lic.pdf;

import com.hp.ov.lic.util.PPPData;

/**
 * <p>Title: Feature</p>
 * <p>Description: Class representing a feature</p>
 */

public class Feature
{

    // Feature ID.
    private int intFID;

    // Default Capacity.
    private int intDefCapacity;

    // Description
    private String strDescription;

    // Feature Version.
    private String strVersion;

    // Whether the feature is explicitly defined.
    private boolean blnExplicit;

    // Whether the feature is a report feature.
    private boolean blnIsReportFeature;

    // Whether to perform simple aggregation.
    private boolean blnPerformSimpleAgg;

    // Whether the feature can be run.
    private boolean blnIsCanRun;

    public Feature ()
    {
        // Delegates to the full constructor so the unset state is defined in one place: -1 for
        // both numbers, PPPData.STR_NULL for both strings and false for every flag.
        this (
                -1,
                -1,
                PPPData.STR_NULL,
                PPPData.STR_NULL,
                false,
                false,
                false,
                false
                );
    }


    public Feature (
            int intFID,
            int intDefCapacity,
            String strDescription,
            String strVersion,
            boolean blnExplicit,
            boolean blnIsReportFeature,
            boolean blnPerformSimpleAgg,
            boolean blnIsCanRun
            )
    {

        // Set all the parameters.
        this.intFID = intFID;
        // Values are stored unchecked, so negative capacities or null strings pass straight
        // through to the getters.
        this.intDefCapacity = intDefCapacity;
        this.strDescription = strDescription;
        this.strVersion = strVersion;
        this.blnExplicit = blnExplicit;
        this.blnIsReportFeature = blnIsReportFeature;
        this.blnPerformSimpleAgg = blnPerformSimpleAgg;
        this.blnIsCanRun = blnIsCanRun;


    }

    public void setDesc (String strDescription)
    {
        this.strDescription = strDescription;
    }

    public void setFeatureID (int intFID)

    {
        this.intFID = intFID;
    }


    public void setVersion (String strVersion)
    {
        this.strVersion = strVersion;
    }

    public void setDefCapacity (int intDefCapacity)
    {
        this.intDefCapacity = intDefCapacity;
    }

    public void setIsExplicit (boolean blnExplicit)
    {
        this.blnExplicit = blnExplicit;
    }

    public void setIsReportFeature (boolean blnIsReportFeature)
    {
        this.blnIsReportFeature = blnIsReportFeature;
    }

    public void setIsCanRun (boolean blnIsCanRun)
    {
        this.blnIsCanRun = blnIsCanRun;
    }

    public void setPerformSimpleAgg (boolean blnPerformSimpleAgg)
    {
        this.blnPerformSimpleAgg = blnPerformSimpleAgg;
    }

    public String getDesc ()
    {
        return (strDescription);
    }

    public int getFeatureID ()
    {
        return (intFID);
    }


    public String getVersion ()
    {
        return (strVersion);
    }

    public int getDefCapacity ()
    {
        return (intDefCapacity);
    }

    /**
     * Pairs with setIsExplicit, although the getter name drops the Is.
     */
    public boolean getExplicit ()
    {
        return (blnExplicit);
    }

    public boolean getIsReportFeature ()
    {
        return (blnIsReportFeature);
    }

    public boolean getIsCanRun ()
    {
        return (blnIsCanRun);
    }


    public boolean getPerformSimpleAgg ()
    {
        return (blnPerformSimpleAgg);
    }

    /* This method returns the value of the class data members. */
    public String toString ()
    {

        // Joins the fields with single spaces in declaration order, so a feature built as (5, 10,
        // "Desc", "1.0", true, false, false, true) prints as 5 10 Desc 1.0 true false false true.
        // Spaces inside the description are not escaped, and a null string appears as null.
        StringBuffer sb = new StringBuffer ();

        sb.append (intFID);
        sb.append (" ");
        sb.append (intDefCapacity);
        sb.append (" ");
        sb.append (strDescription);
        sb.append (" ");
        sb.append (strVersion);
        sb.append (" ");
        sb.append (blnExplicit);
        sb.append (" ");
        sb.append (blnIsReportFeature);
        sb.append (" ");
        sb.append (blnPerformSimpleAgg);
        sb.append (" ");
        sb.append (blnIsCanRun);

        return sb.toString ();
    }

}
