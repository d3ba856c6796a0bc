/*
 * Checks DateHelper's three notations as the assertions use them: numeric yyyymmdd, "Dutch"
 * dd/mm/yyyy with slashes and "American" mm.dd.yyyy with dots. It also checks month lengths and
 * leap years, conversion between the notations, day arithmetic, and two expiry checks measured
 * from a fixed today.
 */
package com.hp.ov.lic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The date checks, conversions and comparisons the licence and instant-on rules rest on. */
public class DateHelperTest {

    @Test
    public void validationKnowsMonthLengthsAndLeapYears() {
        // 2024 is a leap year, so 29 February is valid; 2023 is not.
        assertTrue(DateHelper.isValidNumericNotation("20240229"));
        assertFalse(DateHelper.isValidNumericNotation("20230229"));
        assertTrue(DateHelper.isValidDutchNotation("29/02/2000"));
        // 2000 divides by 400 and is a leap year; 1900 divides by 100 only and is not.
        assertFalse(DateHelper.isValidDutchNotation("29/02/1900"));
        assertTrue(DateHelper.isValidDutchNotation("31/12/2024"));
        assertFalse(DateHelper.isValidDutchNotation("31/04/2024"));
        assertFalse(DateHelper.isValidDutchNotation("01/13/2024"));
        assertTrue(DateHelper.isValidAmericanNotation("04.30.2024"));
        assertFalse(DateHelper.isValidAmericanNotation("04.31.2024"));
        assertFalse(DateHelper.isValidAmericanNotation("13.01.2024"));
    }

    @Test
    public void validationRejectsMalformedText() {
        assertFalse(DateHelper.isValidNumericNotation(null));
        assertFalse(DateHelper.isValidNumericNotation("2024022"));
        assertFalse(DateHelper.isValidDutchNotation("01-02-2024"));
        assertFalse(DateHelper.isValidDutchNotation("aa/02/2024"));
        // American notation takes dots only, so slashes are refused.
        assertFalse(DateHelper.isValidAmericanNotation("02/01/2024"));
    }

    @Test
    public void parsesAndFormatsEachNotation() {
        DateHelper us = new DateHelper("03/07/2024", false);
        assertEquals("20240307", us.getNumericDate());
        assertEquals("07/03/2024", us.getDutchNotation());
        assertEquals("03.07.2024", us.getAmericanNotation());
        assertEquals("20240703", new DateHelper("03/07/2024", true).getNumericDate());
        // The int constructor accepts one-digit fields: 3/7/2024 becomes 20240307.
        assertEquals("20240307", new DateHelper("3/7/2024", 1).getNumericDate());
        // Numeric text is kept as given, even a year of 0099.
        assertEquals("00990105", new DateHelper("00990105").getNumericDate());
    }

    @Test
    public void compareDateIsTrueUntilTheDayPasses() {
        DateHelper today = new DateHelper(2024, 3, 15);
        assertTrue(today.compareDate("Forever"));
        assertTrue(today.compareDate("01/11/1970"));
        // The day itself still counts: 03/15/2024 is true, while 03/14/2024 is already past.
        assertTrue(today.compareDate("03/15/2024"));
        assertFalse(today.compareDate("03/14/2024"));
        assertTrue(today.compareDate("04/01/2024"));
        assertFalse(today.compareDate("02/28/2024"));
        assertTrue(today.compareDate("01/01/2025"));
        assertFalse(today.compareDate("12/31/2023"));
    }

    @Test
    public void modifyDateCrossesMonthAndYear() {
        // The result is in mm/dd/yyyy: 12/31/2023 plus 1 gives 01/01/2024, and 03/01/2024 minus 1
        // gives 02/29/2024 in the leap year.
        assertEquals("01/01/2024", new DateHelper(2023, 12, 31).modifyDate(1));
        assertEquals("02/29/2024", new DateHelper(2024, 3, 1).modifyDate(-1));
    }

    @Test
    public void compareDatesCountsTheStartDayAsDayOne() {
        DateHelper today = new DateHelper(2024, 1, 3);
        StringBuffer exp = new StringBuffer();
        // With 12/25/2023 as day 1, day 10 is 1/3/2024, which is today, so the result is true; the
        // end date is written without zero padding.
        assertTrue(today.compareDates("12/25/2023", 10, exp));
        assertEquals("1/3/2024", exp.toString());
        // exp is cleared so that the second check reads only its own end date.
        exp.setLength(0);
        // Nine days end on 1/2/2024, which is before today, so the result is false.
        assertFalse(today.compareDates("12/25/2023", 9, exp));
        assertEquals("1/2/2024", exp.toString());
    }
}
