package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;

import java.util.Vector;

/**
 * A Vector of LicenseInfo objects.
 */
public class LicenseInfoVector extends Vector {
    /**
     * Returns LicnseInfo Object of element at index position 'intIndex' .
     *
     * @param intIndex index of this vector from which to return element.
     * @return LicenseInfo LicenseInfo object.
     */
    public LicenseInfo getElementAt(int intIndex) {
        DebugManager.debug("SU",
                "Entered  LicenseInfoVector.getElementAt(int intIndex)");

        // Throws ArrayIndexOutOfBoundsException if intIndex is negative or not below size().
        Object objElement = super.elementAt(intIndex);

        DebugManager.debug("SU",
                "Exiting  LicenseInfoVector.getElementAt(int intIndex)");

        // The raw Vector accepts any object, so a non-LicenseInfo element throws
        // ClassCastException here.
        return (LicenseInfo) objElement;
    }

}
