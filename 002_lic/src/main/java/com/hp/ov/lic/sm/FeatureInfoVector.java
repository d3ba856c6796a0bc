package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;

import java.util.Vector;

/**
 * A Vector Object that holds FeatureInfo objects.
 *
 */
public class FeatureInfoVector extends Vector {

    /**
     * This method returns the element at index position 'intIndex'
     * casted to a FeatureInfo.
     *
     * @param intIndex index of the vector.
     * @return      FeatureInfo : FeatureInfo object 
     */
    public FeatureInfo getElementAt(int intIndex) {
        DebugManager.debug("SU",
                "Entered  FeatureInfoVector.getElementAt(int intIndex)");

        // Throws ArrayIndexOutOfBoundsException if intIndex is negative or not below size().
        Object objElement = super.elementAt(intIndex);

        DebugManager.debug("SU",
                "Exiting  FeatureInfoVector.getElementAt(int intIndex)");

        // The raw Vector accepts any object, so a non-FeatureInfo element throws
        // ClassCastException here.
        return (FeatureInfo) objElement;
    }

}
