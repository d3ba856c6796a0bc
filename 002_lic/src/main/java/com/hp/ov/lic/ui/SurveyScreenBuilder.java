/*
 * Second worker, started by SurveyInfoLoader.finished: construct creates the profile's SurveyInfo
 * screen unless one already exists, recording any PPPException, and finished then either swaps it
 * into view at the profile's position or, for a SurveyURLException, shows the info summary
 * instead.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.SurveyURLException;
import com.hp.ov.lic.util.SwingWorker;

import java.awt.Point;

class SurveyScreenBuilder extends SwingWorker 
{
					private PPPException ppe;
					private final SurveyInfoLoader parentWorker;
					SurveyScreenBuilder(SurveyInfoLoader worker)
					{
						parentWorker=worker;
					}
					public Object construct() 
					{						
						DebugManager.debug( "SAI","creating SurveyInfo object  in CustomerProfile.actionPerformed()");
						ppe=null;	
						// An existing sinfo is reused, so a later run skips creation and ppe stays
						// null.
						if(parentWorker.profile.sinfo==null)
						{
							try
							{												
								parentWorker.profile.sinfo=new SurveyInfo(parentWorker.cp1);
							}
							catch(PPPException e)
							{
								ppe=e;
							}
						}															
						return Boolean.TRUE;
					}						 						
					public void finished()
					{
						if(ppe==null)
						{										
							parentWorker.cp1.setVisible(false);
							Point currentPoint=parentWorker.profile.getLocation();
							parentWorker.profile.sinfo.setLocation(currentPoint.x,currentPoint.y);
							parentWorker.profile.sinfo.setVisible(true);
							parentWorker.profile.sinfo.setButtonsEnabled();
							parentWorker.profile.sinfo.setFocusAgain();
							DebugManager.debug( "SAI","created SurveyInfo object  in CustomerProfile.actionPerformed()");
						}
						else if(SurveyURLException.class.isInstance( ppe ))
						{						
							parentWorker.profile.showInfoSummaryScreen();					 
						}
					}
				}
