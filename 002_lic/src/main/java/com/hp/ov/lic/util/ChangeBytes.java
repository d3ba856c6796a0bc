package com.hp.ov.lic.util;

/**
 * Exchanges the order of the bytes within each group of a byte array, as used by Encrypt and
 * Decrypt on the UTF-16 bytes of a line.
 */
public class ChangeBytes {

    // number of bytes after which the order of a group is exchanged; 1 exchanges the two bytes of
    // every UTF-16 unit
    private int intStep;

    public ChangeBytes(byte bStep) {
        intStep = bStep;
    }

    /**
     * Exchanges the byte order (blnBack false) or exchanges it back (blnBack true). Exchanging the
     * order of each group is its own inverse, so both directions do the same.
     */
    public byte[] doChangeBytes(byte[] baIn, boolean blnBack) {
        int intGroup = intStep * 2;
        byte[] baOut = baIn.clone();
        for (int i = 0; i + intGroup <= baOut.length; i += intGroup) {
            for (int j = 0; j < intGroup; j++) {
                baOut[i + j] = baIn[i + intGroup - 1 - j];
            }
        }
        return baOut;
    }
}
