package com.hp.MSAProvider;

/**
 * Debug log of the providers, written to standard error when the system property msa.debug is
 * true.
 */
public class PrintMessage {

	public static void printMessage(String message) {
		if (Boolean.getBoolean("msa.debug")) {
			System.err.println(message);
		}
	}
}
