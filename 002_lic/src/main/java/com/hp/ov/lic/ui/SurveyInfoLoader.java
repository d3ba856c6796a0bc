/*
 * Runs the survey-info fetch as a two-step worker: construct calls getSurveyInfo on the profile's
 * SecurityModule and stores any PPPException in pe, and finished reads that field to choose the
 * next screen. The four communication failures it tests for each show an error dialog over cp1,
 * re-enable its buttons and stop; every other outcome goes on to a SurveyScreenBuilder, which
 * reads profile and cp1 back through this worker.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.EmptySurveyException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.SwingWorker;

import javax.swing.JOptionPane;

/**
 * Loads the survey info for CustomerProfile, then either reports the failure or starts
 * SurveyScreenBuilder to build the SurveyInfo screen.
 */
class SurveyInfoLoader extends SwingWorker 
{
   /**
    * Dialog parent for failures and the screen whose buttons are re-enabled after one.
    */
   final CustomerProfile cp1;
   /**
    * Written by construct and read by finished; null means the fetch succeeded.
    */
   private PPPException pe;  
   /**
    * Supplies the SecurityModule used for the fetch and the sinfo screen that SurveyScreenBuilder
    * creates.
    */
   final CustomerProfile profile;
   
			SurveyInfoLoader(CustomerProfile p, CustomerProfile cp1)
			{
				this.profile=p;	
				this.cp1=cp1;			 
			} 
			public Object construct() 
			{			
					         						
						DebugManager.debug( "SAI","Before calling theSM.getSurveyInfo() in CustomerProfile.actionPerformed()");							 
						try
						{						 
							DebugManager.debug( "SAI","get the survey info in SurveyInfo.actionPerformed()");						
							profile.theSM.getSurveyInfo();
							pe = null;
						}
						catch(PPPException e)
						{
							pe = e;
						}
						// The same value is returned on success and failure; the outcome is
						// carried only by pe.
						return Boolean.TRUE;				
			}
			public void finished()
			{			
			// isInstance(null) is false, so a successful load skips every branch and goes on to
			// SurveyScreenBuilder.
			if(URLIniFileException.class.isInstance( pe ))
			{
			  DebugManager.debug( "SAI","Error in reading URLAddress " +
							"in SurveyInfo.theSM.getSurveyInfo() " +
							pe.toString());						
				JOptionPane.showMessageDialog(cp1,
											  GUILabels.JPANE_URL_ERR,															  
				                  			  GUILabels.JPANE_ERROR_TITLE,
				  							  JOptionPane.ERROR_MESSAGE);
				// Re-enabling puts the screen back in a usable state, and the return keeps
				// SurveyScreenBuilder from starting.
				cp1.setButtonsEnabled();
				return;
			}
			else if(GUINoServerException.class.isInstance( pe ))
			{
				DebugManager.debug( "SAI","No  connection  to server ,CustomerProfile.theSM.communicateToPds() " +
							pe.toString());						
				JOptionPane.showMessageDialog(cp1,
											  GUILabels.JPANE_LOST_CONNECTION,															  
				                  			  GUILabels.JPANE_ERROR_TITLE,
				  							  JOptionPane.ERROR_MESSAGE);
				cp1.setButtonsEnabled();
				return;
			}		
			else if(GUICommunicationException.class.isInstance( pe ))
			{
				DebugManager.debug( "SAI","Exception from ,CustomerProfile.theSM.communicateToPds() " +
							pe.toString());
				JOptionPane.showMessageDialog(cp1,
											  GUILabels.JPANE_COMM_ERR,															  
				                  			  GUILabels.JPANE_ERROR_TITLE,
				  							  JOptionPane.ERROR_MESSAGE);
				cp1.setButtonsEnabled();
				return;
			}
			else
			if(GUIUnknownException.class.isInstance( pe ))
			{
				DebugManager.debug( "SAI","Exception from ,CustomerProfile.theSM.communicateToPds() " +
							pe.toString());
				// Unlike the other branches, the message is the error description from the
				// module's getXMLString() rather than a fixed label.
				JOptionPane.showMessageDialog(cp1,cp1.theSM.getXMLString().strpppErrDesc,															  
				                  			  GUILabels.JPANE_ERROR_TITLE,
				  							  JOptionPane.ERROR_MESSAGE);
				cp1.setButtonsEnabled();
				return;
			}
			else if(EmptySurveyException.class.isInstance( pe ))
			{
				DebugManager.debug( "SAI","Exception from ,CustomerProfile.theSM.communicateToPds() " +
							pe.toString());
				DebugManager.debug( "SAI","No survey questions ," +
									"Before going to InfoSummary from CustomerProfile.actionPerformed()");					
				// This branch does not return: after the info summary is shown, SurveyScreenBuilder
				// is still started. A PPPException subtype not tested above also reaches that
				// start, with no dialog.
				profile.showInfoSummaryScreen();			
			}
			DebugManager.debug( "SAI","after calling theSM.getSurveyInfo() in CustomerProfile.actionPerformed()");						
			new SurveyScreenBuilder(this).start();
			}        					 
 }
