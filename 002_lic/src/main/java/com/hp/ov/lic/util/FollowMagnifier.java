/*
 * Reports the screen rectangle of whatever the user is working on to the SecurityModule as a
 * system caret. Once the GUI is up, it listens for focus gains and for accessibility caret, state
 * and active-descendant property changes. Each handler turns a component or character bound into
 * screen coordinates by adding the component's screen origin, then passes the rectangle to
 * setCaret. setCaret attaches a native window handle from getNativeWindowHandleFromComponent
 * before calling setSystemCaret.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.sm.SecurityModule;
import com.sun.java.accessibility.util.AccessibilityEventMonitor;
import com.sun.java.accessibility.util.EventQueueMonitor;
import com.sun.java.accessibility.util.GUIInitializedListener;
import com.sun.java.accessibility.util.SwingEventMonitor;
import com.sun.java.accessibility.util.Translator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleText;

import sun.awt.SunToolkit;

/**
 * Follows focus, caret, state and active descendant changes and reports their screen position
 * as the "System Caret", so that assistive technology clients such as screen magnifiers can follow them.
 */

public class FollowMagnifier implements PropertyChangeListener, GUIInitializedListener, FocusListener {

	/**
	 * Set in the constructor; setCaret reads the module through its own local lookup rather than
	 * this field.
	 */
	private SecurityModule theSM;
	
	public FollowMagnifier() {
		theSM = SecurityModule.getSM();
		// Listeners can only be registered once the GUI is initialized, so registration either
		// happens now or is deferred until EventQueueMonitor calls guiInitialized.
		if(EventQueueMonitor.isGUIInitialized()) {
			guiInitialized();
		}
		else {
			EventQueueMonitor.addGUIInitializedListener(this);
		}
	}

	public void guiInitialized() {
		AccessibilityEventMonitor.addPropertyChangeListener(this);
		SwingEventMonitor.addFocusListener(this);
	}

	/**
	 * Takes a rectangle already in screen coordinates and passes it on with a window handle.
	 */
	private void setCaret(int x, int y, int width, int height) {
		int theWindowHandle = 0;
		Window theWindow = EventQueueMonitor.getTopLevelWindowWithFocus();
		if(theWindow != null) {
			theWindowHandle = getNativeWindowHandleFromComponent(theWindow);
		}
		// A window that is not showing never supplies the handle, even if one was computed.
		if(theWindow == null || !theWindow.isShowing()) {
			theWindowHandle = 0;
		}
		if(theWindowHandle == 0) {
			Window [] theWindows = EventQueueMonitor.getTopLevelWindows();
			// The loop stops at the first showing window whose handle is non-zero; since the
			// helper returns only 0 or -1, on a SunToolkit every candidate gives 0 and the handle
			// sent stays 0.
			for(int i = 0; theWindowHandle == 0 && i < theWindows.length; i++)
			{
					if(theWindows[i].isShowing()) {
						theWindowHandle = getNativeWindowHandleFromComponent(theWindows[i]);
					}
			}
		}
		SecurityModule theSM = SecurityModule.getSM();
		theSM.setSystemCaret(theWindowHandle, x, y, width, height);
	}

	public void focusGained(FocusEvent event) {
		// Temporary focus changes, such as those caused by a popup or window switch, are ignored.
		if( ! event.isTemporary()) {
			Accessible theAccessible = null;
			theAccessible = Translator.getAccessible(event.getSource());
			if(theAccessible != null) {
				AccessibleContext theAC = theAccessible.getAccessibleContext();
				if(theAC != null) {
					AccessibleComponent theComponent = theAC.getAccessibleComponent();
					// The rectangle starts at the origin with the component's size; for example a
					// 100x20 field located at screen (300,200) becomes the caret (300,200,100,20).
					Rectangle theBounds = new Rectangle(theComponent.getSize());
					try {
						Point point = theComponent.getLocationOnScreen();
						if(theBounds != null && point != null) {
							theBounds.x += point.x;
							theBounds.y += point.y;
							setCaret(theBounds.x, theBounds.y, theBounds.width, theBounds.height);
						}
					}
					catch (IllegalComponentStateException e) {
					}
				}
			}
		}
	}

	/**
	 * Losing focus sends no caret update.
	 */
	public void focusLost(FocusEvent event) {
	}

	public void propertyChange(PropertyChangeEvent event) {
		AccessibleContext theAC = null;
		// Events from Swing monitors may carry the context directly; other sources are translated
		// to an Accessible first.
		if(event.getSource() instanceof AccessibleContext) {
			theAC = (AccessibleContext)event.getSource();
		}
		else {
			theAC = Translator.getAccessible(event.getSource()).getAccessibleContext();
		}
		if(theAC != null) {
			String theProperty = event.getPropertyName();
			// For a caret move the new value is the character index; its bounds are relative to
			// the component, so the component's screen origin is added, e.g. bounds (12,3,7,14) in
			// a component at (400,250) give (412,253,7,14).
			if(theProperty.compareTo("AccessibleCaret")==0) {
				if(event.getNewValue() instanceof Integer) {
					Integer theValue = (Integer)event.getNewValue();
					int caretPosition = theValue.intValue();
					AccessibleText theText = theAC.getAccessibleText();
					AccessibleComponent theComponent = theAC.getAccessibleComponent();
					Rectangle theBounds = theText.getCharacterBounds(caretPosition);
					try {
						Point point = theComponent.getLocationOnScreen();
						if(theBounds != null && point != null) {
							theBounds.x += point.x;
							theBounds.y += point.y;
							setCaret(theBounds.x, theBounds.y, theBounds.width, theBounds.height);
						}
					}
					catch(IllegalComponentStateException e) {
					}
				}
			}
			else if(theProperty.compareTo("AccessibleState")==0) {
				String theValue = null;
				if(event.getNewValue() != null) {
					theValue = event.getNewValue().toString();
					// Only a new state of focused, selected or armed moves the caret, and states
					// are matched by their string form; other states and property names are
					// ignored.
					if(theValue.compareTo(AccessibleState.FOCUSED.toString())==0 ||
					   theValue.compareTo(AccessibleState.SELECTED.toString())==0 ||
					   theValue.compareTo(AccessibleState.ARMED.toString())==0) {
						AccessibleComponent theComponent = theAC.getAccessibleComponent();
						if(theComponent != null) {
							try {
								Point point = theComponent.getLocationOnScreen();
								Dimension theSize = theComponent.getSize();
								if(point != null && theSize != null) {
									// Here the whole component, not a character, is reported.
									setCaret(point.x, point.y, theSize.width, theSize.height);
								}
							}
							catch (IllegalComponentStateException e) {
							}
						}
					}
				}
			}
			else if(theProperty.compareTo("AccessibleActiveDescendant")==0)
			{
				Accessible theAccessible = null;
				if(event.getNewValue() != null) {
					// The new active descendant, such as a list or table item, is reported with
					// its own bounds instead of the container's.
					theAccessible = (Accessible)event.getNewValue();
					AccessibleContext theAC2 = theAccessible.getAccessibleContext();
					AccessibleComponent theComponent = theAC2.getAccessibleComponent();
					if(theComponent != null) {
						try {
							Point point = theComponent.getLocationOnScreen();
							Dimension theSize = theComponent.getSize();
							if(theSize != null && point != null) {
								setCaret(point.x, point.y, theSize.width, theSize.height);
							}
						}
						catch (IllegalComponentStateException e) {
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the native window handle for a component: 0 when running on a Sun toolkit, otherwise -1.
	 * @param theComponent the component whose window handle is wanted
	 */
	public int getNativeWindowHandleFromComponent(Component theComponent)
	{
		// Returns 0 when the default toolkit is a SunToolkit and -1 otherwise; the component
		// argument is not consulted.
		if(Toolkit.getDefaultToolkit() instanceof SunToolkit)
		{
			return 0;
		}
		return -1;
	}
}
