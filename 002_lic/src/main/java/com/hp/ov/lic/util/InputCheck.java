package com.hp.ov.lic.util;

/**
 * Checks text that a user types into the screens.
 */
public class InputCheck {

    /**
     * Returns true when every character of the text is printable English ASCII
     * (PPPData.ENG_ASCII_START to PPPData.ENG_ASCII_END). The empty string passes.
     */
    public static boolean dataCheck(String strData) {
        for (int i = 0; i < strData.length(); i++) {
            char c = strData.charAt(i);
            if (c < PPPData.ENG_ASCII_START || c > PPPData.ENG_ASCII_END) {
                return false;
            }
        }
        return true;
    }
}
