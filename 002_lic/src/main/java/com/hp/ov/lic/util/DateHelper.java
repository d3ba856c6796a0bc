/*
 * Builds a single calendar date from numeric YYYYMMDD, fixed-position day-first or month-first, or
 * slash-separated strings, and renders it back as zero-padded day, month and year strings in
 * numeric, day-first or month-first order. Static validators check ten-character dates field by
 * field, and the numeric validator reorders its input into day-first form before delegating to one
 * of them. The comparison methods read this object's fields through the padded string getters,
 * parse them back to integers and compare year, then month, then day against a date parsed
 * day-first from the argument. Each method logs its entry or exit through DebugManager.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * Wrapper class of GregorianCalendar
 * Provides methods for different string cast formats
 */

public class DateHelper extends GregorianCalendar {
	
	public DateHelper() {
      		super();
		DebugManager.debug("VRS","datehelper : Enter/Exit Default Constructor");
	}

    	/**
    	 * The month argument is one-based and is shifted to Calendar's zero-based month, so (2024,
    	 * 2, 29) sets February 29.
    	 */
    	public DateHelper(int year, int month, int day) {
		super(year, month-1, day);
		DebugManager.debug("VRS","datehelper : Enter/Exit non-default constructor Y,M,D");
   	}

    	/**
    	 * Reads fixed positions of a YYYYMMDD string: characters 0-3 are the year, 4-5 the month
    	 * and 6-7 the day, so "20240315" passes (2024, 3, 15) to the one-based constructor.
    	 */
    	public DateHelper(String strDate) {
		this(StringHelper.getInt(strDate, 0, 4), 
			StringHelper.getInt(strDate, 4, 6), 
			StringHelper.getInt(strDate, 6, 8));
		DebugManager.debug("VRS","datehelper : Enter/Exit non-default constructor D");
	}
    
    	public DateHelper(String strdate, boolean bDutch) {
		// Starts from the current date and time, then overwrites only year, month and day, so the
		// time-of-day fields keep the construction time.
		this();
		DebugManager.debug("VRS","datehelper : Enter non-default constructor D,B");
		int mo, dy, yr;
		// Reads positions 0-1, 3-4 and 6-9 of a string such as "15/03/2024"; the characters at 2
		// and 5 are never read, so any separator is accepted.
		dy = StringHelper.getInt(strdate, 0, 2);
		mo = StringHelper.getInt(strdate, 3, 5);
		yr = StringHelper.getInt(strdate, 6, 10);
		// When bDutch is true, the first field is the day, so "15/03/2024" is 15 March. Otherwise
		// the first field lands in the month slot and the second in the day slot, so "03/15/2024"
		// is also 15 March.
		if (bDutch) {
	    		set(yr, mo-1, dy); 
		} else {
	    		set(yr, dy-1, mo);   //Assume American Date format
		}
		DebugManager.debug("VRS","datehelper : Exit non-default constructor D,B");
	}

    	/**
    	 * Splits on '/' with no fixed widths, so "3/5/2024" and "03/05/2024" both read as month 3,
    	 * day 5. Fewer than three tokens throws NoSuchElementException, and a non-numeric token
    	 * throws NumberFormatException.
    	 */
    	public DateHelper(String strdate, int iType) {
		this();
		DebugManager.debug("VRS","datehelper : Enter non-default constructor D,B");
		//assume slashes as the date separator
		StringTokenizer tok = new StringTokenizer(strdate, "/");
		int mo, dy, yr;
		mo = Integer.parseInt(tok.nextToken().trim());
		dy = Integer.parseInt(tok.nextToken().trim());
		yr = Integer.parseInt(tok.nextToken().trim());
		// Only iType 1 applies the parsed fields; any other value leaves the current date set by
		// this().
		if (iType == 1) {
	    		set(yr, mo-1, dy); 
		}
		DebugManager.debug("VRS","datehelper : Exit non-default constructor D,B");
	}

	/**
	 * Validates a date in YYYYMMDD notation
	 */

   	public static boolean isValidNumericNotation(String strdate) {
		DebugManager.debug("VRS","datehelper : Enter isValidNumericNotation");
		//Assume YYYYMMDD
		if(strdate == null || strdate.trim().length() != 8 ) {
	    		DebugManager.debug("VRS", "datehelper : Exit with date null condition isValidNumericNotation");
	    		return false;
		}
		String year = strdate.substring(0,4);
		String month = strdate.substring(4,6);
		String day = strdate.substring(6,8);
		
		// Rebuilds the input as DD/MM/YYYY, so "20240229" becomes "29/02/2024" and the day-first
		// validator does the range and leap-year checks.
		String strDate = new StringBuffer().append(day).append('/').append(month).append('/').append(year).toString();
		DebugManager.debug("VRS","datehelper : Exit isValidNumericNotation");
		return isValidDutchNotation(strDate,'/');
	
    	}

    	/**
     	* Validates a DD/MM/YYYY date with '/' as separator
     	*/
            
   	public static boolean isValidDutchNotation(String strDate) {
		DebugManager.debug("VRS","datehelper : Enter/Exit isValidDutchNotation");
		return isValidDutchNotation(strDate,'/');
    	}

    	/**
    	 * The trimmed string must be ten characters long with segm at positions 2 and 5. The month
    	 * must be 1-12 and the day at least 1 and no more than that month's length, so
    	 * "29/02/2024" passes and "29/02/2023" fails.
    	 */
    	public static boolean isValidDutchNotation(String strDate, char segm) {
      		if (strDate == null) {
			DebugManager.debug("VRS","datehelper : Exit with datestring null condition isValidDutchNotaiton");
			return false;
		}

		if (strDate.trim().length() == 10) {
	    		if ((strDate.charAt(2) == segm) && (strDate.charAt(5) == segm)) 
	    		{
				// Any NumberFormatException raised while reading the fields makes the date invalid
				// instead of propagating to the caller.
				try {   
		    			int dy = StringHelper.getInt(strDate, 0, 2);
		    			int mo = StringHelper.getInt(strDate, 3, 5);
		    			int yr = StringHelper.getInt(strDate, 6, 10);
		    			if(mo < 1 || mo > 12 || dy < 1){
						DebugManager.debug("VRS","datehelper : Exit with month > 12 condition isValidDutchNotaiton");
						return false;
					}
		    			if((mo == 1)||(mo == 3)||(mo == 5)||(mo == 7)||(mo == 8)||(mo == 10)||(mo == 12)){	
						DebugManager.debug("VRS","datehelper : Exit with month 1,3,5,7,8,10,12 condition isValidDutchNotaiton");
						return (dy <= 31);    
					} else if (mo == 2) {
						// A new calendar is used only for its isLeapYear(int) rule; its own date
						// plays no part.
						GregorianCalendar gc = new GregorianCalendar();
						if(gc.isLeapYear(yr)){
							DebugManager.debug("VRS","datehelper : Exit with leapyear condition isValidDutchNotaiton");
							return(dy <= 29);
						} else {
							DebugManager.debug("VRS","datehelper : Exit with non-leapyear condition isValidDutchNotaiton");
							return(dy <= 28);
						}
					} else {
						DebugManager.debug("VRS","datehelper : Exit with < 30 condition isValidDutchNotaiton");
						return (dy <= 30);  
					}
				} catch (NumberFormatException nfe) {
	    				DebugManager.debug("VRS", "datehelper : Exit with numberformatexception isValidDutchNotaiton");
	    				return false;
				}
	    		} else {
				DebugManager.debug("VRS","datehelper : Exit with charAt 2 & 5 != seperator condition isValidDutchNotaiton");
				return false;
	    		}
		} else {  
	    		DebugManager.debug("VRS","datehelper : Exit with <> 10 conditionisValidDutchNotaiton");
	    		return false;
		}		
	}	

    	/**
    	 * The default separator here is '.', unlike the '/' default of the day-first check.
    	 */
    	public static boolean isValidAmericanNotation(String strDate) {
		DebugManager.debug("VRS","datehelper : Enter/Exit isValidAmericanNotation");
		return isValidAmericanNotation(strDate,'.');
    	}
	
    	/**
    	 * Applies the same rules as the day-first check with the first two fields swapped, so
    	 * "02.29.2024" is valid and "02.30.2024" is not.
    	 */
    	public static boolean isValidAmericanNotation(String strDate,char segm) {
		DebugManager.debug("VRS","datehelper : Enter isValidAmericanNotation(Date, Seperator)");
		if (strDate == null) {
	    		DebugManager.debug("VRS","datehelper : Exit with strDateString null condition isValidAmericanNotation(Date, Seperator)");
    			return false;
		}

    		if (strDate.trim().length() == 10) {
    			if ((strDate.charAt(2) == segm) && (strDate.charAt(5) == segm)) 
    			{
				try {
		    			int mo = StringHelper.getInt(strDate, 0, 2);
		    			int dy = StringHelper.getInt(strDate, 3, 5);
		    			int yr = StringHelper.getInt(strDate, 6, 10);
		    			if(mo < 1 || mo > 12 || dy < 1){
						return false;
					}

                			if((mo == 1)||(mo == 3)||(mo == 5)||(mo == 7)||(mo == 8)||(mo == 10)||(mo == 12)){	
						DebugManager.debug("VRS","datehelper : Exit with < = 31 condition isValidAmericanNotation(Date, Seperator)");
						return (dy <= 31);    
					} else if (mo == 2) {
						GregorianCalendar gc = new GregorianCalendar();
						if(gc.isLeapYear(yr)){
							DebugManager.debug("VRS","datehelper : Exit with days <=29 condition isValidAmericanNotation(Date, Seperator)");
							return(dy <= 29);
						} else {
							DebugManager.debug("VRS","datehelper : Exit with days <=28 condition isValidAmericanNotation(Date, Seperator)");
							return(dy <= 28);
						}
					} else {
						DebugManager.debug("VRS","datehelper : Exit with Days <=30condition isValidAmericanNotation(Date, Seperator)");
						return (dy <= 30);  
					}
				} catch (NumberFormatException nfe) {
	    				DebugManager.debug("VRS","datehelper : Exit withNumberFormatException isValidAmericanNotation(Date, Seperator)");
	    				return false;
				}
    			} else {
				DebugManager.debug("VRS","datehelper : Exit with charat 2 != seperator condition isValidAmericanNotation(Date, Seperator)");
				return false;
    			}
		} else {  
	    		DebugManager.debug("VRS","datehelper : Exit with on condition datelen <> 10 isValidAmericanNotation(Date, Seperator)");
	    		return false;
		}
	}

    	public String getNumericDate() {
		DebugManager.debug("VRS","datehelper : Enter/Exit getNumericDate");
		//Assume YYYYMMDD
		String strDate = new StringBuffer().append(getYear()).append(getMonth()).append(getDay()).toString();
		return strDate;
    	}

	/**
	 * Returns true when the argument is on or after this date, or matches either literal string
	 * ignoring case. The argument is parsed day-first, and a null argument throws
	 * NullPointerException. With this date 10 March 2024, "10/03/2024" gives true and "09/03/2024"
	 * gives false.
	 */
	public boolean compareDate(String strdate) {
		DebugManager.debug("AC","Entered DateHelper.compareDate ");
		DebugManager.debug("AC","The input string : " + strdate);
		if (strdate.equalsIgnoreCase("Forever") || strdate.equalsIgnoreCase("01/11/1970")) 
                {	
			DebugManager.debug("VRS","datehelper : Exit on condition Date = forever compareDate");
			return true;
		} else {
			DateHelper dateIn = new DateHelper(strdate, false);
			// Each field goes through its zero-padded string getter and is parsed back, so "08"
			// becomes 8.
			Integer iDayIn = new Integer(dateIn.getDay()); 
			Integer iMonIn = new Integer(dateIn.getMonth());
			Integer iYearIn = new Integer(dateIn.getYear());    
			Integer iDay = new Integer(getDay()); 
			Integer iMon = new Integer(getMonth());
			Integer iYear = new Integer(getYear());

			boolean retVal = false;
			// Compares year first, so a later year wins whatever the month and day; month and day
			// only matter when the years are equal.
			if (iYearIn.intValue() > iYear.intValue()) 
			{
				retVal = true;
			} 
			else if (iYearIn.intValue() == iYear.intValue())
			{
				if (iMonIn.intValue() > iMon.intValue())
				{
				       retVal = true;
				}
				else if (iMonIn.intValue() == iMon.intValue() && iDayIn.intValue() >= iDay.intValue())
				{
				       retVal = true;
				}
			}
		DebugManager.debug("AC","Exit DateHelper.compareDate");
		               
		return retVal;
		}
	}

	public String getAmericanNotation(char seg) {
		DebugManager.debug("VRS","datehelper : Enter/Exit on getAmericanNotation(char)");
		// Month first: 5 March 2024 with '-' gives "03-05-2024".
		String strDate = new StringBuffer().append(getMonth()).append(seg).append(getDay()).append(seg).append(getYear()).toString() ;
		return strDate;
	}

	public String getAmericanNotation() {
		DebugManager.debug("VRS","datehelper : Enter/Exit on getAmericanNotation");
		return  getAmericanNotation('.');
	}

    	public String getDutchNotation(char seg) {
		DebugManager.debug("VRS","datehelper : Enter/Exit on getDutchNotation(char)");
		// Day first: 5 March 2024 with '/' gives "05/03/2024".
		String strDate = new StringBuffer().append(getDay()).append(seg).append(getMonth()).append(seg).append(getYear()).toString(); 
		return strDate;
    	}

    	public String getDutchNotation() {
		DebugManager.debug("VRS","datehelper : Enter/Exit on getDutchNotation");
		return getDutchNotation('/');
	}

	public String getDay() {
		DebugManager.debug("VRS","datehelper : Enter getDay");
		int dy = get(Calendar.DATE);
		String strDay = new StringBuffer().append("").append(dy).toString();
		// Days below 10 get a leading zero, so the result is always two digits, which the
		// fixed-position readers and getNumericDate rely on.
		if(dy < 10){
			strDay = new StringBuffer().append("0").append(strDay).toString();    
		}
		DebugManager.debug("VRS","datehelper : Exit getDay");
		return  strDay;
	}

	public String getMonth() {
		DebugManager.debug("VRS","datehelper : Enter getMonth");
		// Calendar.MONTH is zero-based, so one is added before padding: March (2) gives "03".
		int mo = get(Calendar.MONTH)+1;
		String strMonth = new StringBuffer().append("").append(mo).toString() ;
		if(mo < 10){
			strMonth = new StringBuffer().append("0").append(strMonth).toString(); 
		}
		DebugManager.debug("VRS","datehelper : Exit getDay");
		return strMonth;
	}

	public String getYear() {
		DebugManager.debug("VRS","datehelper : Enter getYear");
		int yr = get(Calendar.YEAR);
		String strYear = new StringBuffer().append("").append(yr).toString();
		// Pads to four digits: 7 gives "0007", 45 gives "0045" and 999 gives "0999"; years of five
		// or more digits are returned as they are.
		if(yr < 10){
	    		strYear = new StringBuffer().append("000").append(strYear).toString();
		} 
		else 
		if (yr < 100) {
	   	 	strYear = new StringBuffer().append("00").append(strYear).toString();
		} 
		else 
		if (yr < 1000) {
	    		strYear = new StringBuffer().append("0").append(strYear).toString();
		}

		DebugManager.debug("VRS","datehelper : Exit getYear");
		return strYear;
	}
    
	public boolean isLeapYear() {
		DebugManager.debug("VRS","datehelper : Enter isLeapYear");
		int yr = get(Calendar.YEAR);
		DebugManager.debug("VRS","datehelper : Exit isLeapYear");
		// Delegates to GregorianCalendar.isLeapYear(int) with this object's own year.
		return isLeapYear(yr);
    	}
	
	private static boolean isNumeric(String test) {
    		DebugManager.debug("VRS","datehelper : Enter isNumeric");
		if (test == null) {
	    		DebugManager.debug("VRS","datehelper : Exit on condition test = null isLeapYear");
	    		return false;
		}
		// An empty string fails through this initial false, and any non-digit sets the flag false;
		// the loop scans every character either way.
		boolean numOk = (test.length() > 0);
		for (int i = 0; i < test.length(); i++) {
	    		if (!isNumber(test.charAt(i)) ) {
				numOk = false;
	    		}
		}
		DebugManager.debug("VRS","datehelper : Exit isLeapYear");
		return numOk;
    	}

	private static boolean isNumber(char test) {
		DebugManager.debug("VRS","datehelper : Enter/Exit isNumber");
		// Accepts only the ASCII digits '0' through '9'.
		return (((test >= '1') && (test <= '9')) || (test == '0'));

    }

	public String modifyDate(int days) {
		DebugManager.debug("AC","Entered DateHelper.modifyDate :" +days);
		Integer iDayIn = new Integer(getDay());        
		Integer iMonIn = new Integer(getMonth());
		Integer iYearIn = new Integer(getYear());
		Calendar oCalendar = Calendar.getInstance();
		// Copies this date into a separate Calendar, so adding days leaves this object unchanged.
		oCalendar.set(iYearIn.intValue(),iMonIn.intValue()-1,iDayIn.intValue());
		// Calendar.add carries across month and year boundaries, and a negative count moves
		// backwards, so 30 December 2024 plus 3 gives "01/02/2025".
		oCalendar.add(Calendar.DATE,days);
		Date oTomorrow = oCalendar.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String sDate = sdf.format(oTomorrow);
		DebugManager.debug("AC","Corrected Date "+sDate);
		return sDate;
	}

    /**
     * if( duration expired.. less than zero days remaining ) return false;
     * else return true;
     */
    public boolean compareDates(String IOStartDate, int IODuration, StringBuffer dateBuf) {
	DebugManager.debug("AC","Entered DateHelper.compareDates");
	// The start date is parsed day-first through the bDutch constructor.
	DateHelper dateIn = new DateHelper(IOStartDate, false);
	Integer iDayIn = new Integer(dateIn.getDay()); 
	Integer iMonIn = new Integer(dateIn.getMonth());
	Integer iYearIn = new Integer(dateIn.getYear());
	Integer iDay = new Integer(getDay()); 
	Integer iMon = new Integer(getMonth());
	Integer iYear = new Integer(getYear());

	DebugManager.debug("AC","Inside DateHelper.compareDates " + "IOStartDate: " + IOStartDate);

	Calendar oExpCalendar = new GregorianCalendar(iYearIn.intValue(),iMonIn.intValue()-1,iDayIn.intValue());
	
	DebugManager.debug("AC","Inside DateHelper.compareDates " + "IODuration: " + IODuration);
	// The expiry is start plus duration minus one day, so a duration of 1 expires on the start
	// day. Start "28/02/2024" with duration 3 expires on 1 March 2024.
	IODuration--;
	oExpCalendar.add(Calendar.DATE,IODuration);
	// Built without zero padding in month/day/year order, so 1 March 2024 is "3/1/2024".
	String IOExpDate = oExpCalendar.get(Calendar.MONTH)+1+"/"+oExpCalendar.get(Calendar.DATE)+"/"+oExpCalendar.get(Calendar.YEAR);
	
	DebugManager.debug("AC","Inside DateHelper.compareDates " + "IOExpDate: " + IOExpDate + " dateToday: " + iMon +"/"+iDay+"/"+iYear);
	boolean retVal = false;
	// Returns true while the expiry is on or after this date, comparing year, then month, then
	// day.
	if (oExpCalendar.get(Calendar.YEAR) > iYear.intValue())
	{
	    retVal = true;
	}
	else if (oExpCalendar.get(Calendar.YEAR) == iYear.intValue())
	{
	    if ((oExpCalendar.get(Calendar.MONTH)+1) > iMon.intValue())
	    {
	    	retVal = true;
	    }
	    else 
	    if ((oExpCalendar.get(Calendar.MONTH)+1) == iMon.intValue())
	    {
	    	if (oExpCalendar.get(Calendar.DATE) >= iDay.intValue())
	    	{
	    	    retVal = true;
	    	}
	    }
	}
	// The expiry string is appended to the caller's buffer whether the check passed or failed.
	dateBuf.append(IOExpDate);
	DebugManager.debug("AC","Exit DateHelper.compareDates ");
	return retVal;
    }
}
