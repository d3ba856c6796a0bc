package com.hp.ov.lic.pim;

import com.hp.ov.lic.debug.DebugManager;

import java.util.Vector;

/**
 * <p>Title: Survey</p>
 * <p>Description: The Survey class holds the survey questions, data and results.
 */

public class Survey
{

    // Survey Questions
    public Vector vecSurveyQuestions;
    // Survey Data
    public Vector vecSurveyData;
    // Survey Results
    public Vector vecSurveyResults;
    // Survey Required or not
    public String strSurveyRequired;

    /**
  * Constructor for the object.
  */
    public Survey ()
    {

        DebugManager.debug ("SAI", "Entered default constructor in Survey object");

        // The vectors start empty rather than null, and strSurveyRequired starts as "". Callers
        // fill these public fields directly.
        vecSurveyQuestions = new Vector ();
        vecSurveyData = new Vector ();
        vecSurveyResults = new Vector ();

        strSurveyRequired = "";

        DebugManager.debug ("SAI", "Exited default constructor in Survey object");
    }

}
