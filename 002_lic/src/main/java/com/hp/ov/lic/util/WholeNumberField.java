/*
 * A Swing text field that accepts only digits: its document model drops every non-digit from each
 * insertion and beeps once per dropped character, while getValue and setValue convert between the
 * text and an int through a US-locale, integer-only formatter.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class WholeNumberField extends JTextField {
	private Toolkit toolkit;
	private NumberFormat integerFormatter;
	
	public WholeNumberField(int value, int columns) {
		super(columns);
		toolkit = Toolkit.getDefaultToolkit();
		integerFormatter = NumberFormat.getNumberInstance(Locale.US);
		integerFormatter.setParseIntegerOnly(true);
		// Grouping is off so that 1234 is written as "1234"; a "1,234" would have its comma
		// stripped by the document.
		integerFormatter.setGroupingUsed(false);
		setValue(value);
	}

	public int getValue() {
		DebugManager.debug("VS","WholeNumberField : Enter getValue");
		int retval = 0;
		try {
			// Empty or unparsable text makes parse throw, so the result stays 0 after a beep.
			retval = integerFormatter.parse(getText()).intValue();
		} catch (ParseException e) {
			//	here should have exceptional manager
			toolkit.beep();
		}
		DebugManager.debug("VS","WholeNumberField : Exit getValue");
		return retval;
	}

	public void setValue(int value) {
		setText(integerFormatter.format(value));
	}

	protected Document createDefaultModel() {
		DebugManager.debug("VS","WholeNumberField : Enter/Exit createDefaultModel");
		// The field passes itself so the document can reach its toolkit for beeps.
		return new WholeNumberDocument(this);
	}

	protected static class WholeNumberDocument extends PlainDocument {
		private final WholeNumberField wnf;

		protected WholeNumberDocument(WholeNumberField wnf) {
			this.wnf = wnf;
		}

		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
			DebugManager.debug("VS","WholeNumberField : Enter WholeNumberDocument/insertSTring");
			
			char[] source = str.toCharArray();
			char[] result = new char[source.length];
			int j = 0;

			// For "1a2" the loop keeps '1' and '2', beeps once, and j ends at 2.
			for (int i = 0; i < result.length; i++) {
				if (Character.isDigit(source[i]))
					result[j++] = source[i];
				else {
					wnf.toolkit.beep();
				}
			}
			super.insertString(offset, new String(result, 0, j), attr);
		}

	}
}
