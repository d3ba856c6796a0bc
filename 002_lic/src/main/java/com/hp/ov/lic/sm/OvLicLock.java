package com.hp.ov.lic.sm;

import java.util.Hashtable;

/**
 * This class has been implemented as a container of locking 
 * parameters in the order IP, HostID, DeviceID, MacAdd, Reserved1,
 * Reserved2 and Reserved3
 *
 */
public class OvLicLock {

    // Holds locking data.
    private Hashtable hashParams = new Hashtable();

    // Defines DEFAULT_KEY
    protected static final int DEFAULT_KEY = 128;

    // Defines IP_ADDRESS locking type.
    public static final int IP_ADDRESS = 1; // 00(base 16) 00000000 00000001
    // Defines HOST_ID locking type.
    public static final int HOST_ID = 2; // 00 00000000 00000010
    // Defines DEVICE_ID locking type.
    public static final int DEVICE_ID = 4; // 00 00000000 00000100
    // Defines MAC_ADDRESS locking type.
    public static final int MAC_ADDRESS = 8; // 00 00000000 00001000
    // Defines RESERVED1 locking type.
    public static final int RESERVED1 = 16; // 00 00000000 00010000
    // Defines RESERVED2 locking type.
    public static final int RESERVED2 = 32; // 00 00000000 00100000
    // Defines RESERVED3 locking type.
    public static int RESERVED3 = 64; // 00 00000000 01000000

    
    /**
     * Stores the value of a locking parameter type.
     *
     * @param intKey locking parameter type as int.
     * @param strDetails String formatted representation of locking parameters.
     * @return  void
     *
     */
    public void putValue(int intKey, String strDetails) {
        // Boxed so that equal ints find the same entry; putting a key again replaces its earlier
        // value.
        Integer intKey1 = new Integer(intKey);

        // The field starts non-null; this guard only rebuilds the table if it is ever null.
        if (this.hashParams == null) {
            this.hashParams = new Hashtable();
        }

        // Hashtable rejects null values, so a null strDetails throws NullPointerException.
        this.hashParams.put(intKey1, strDetails);
    }

    /**
     * Returns the value of a locking parameter type.
     *
     * @param intKey locking parameter type as int.
     * @return  String initialized value of locking parameter, or null if not set.
     */
    public String getValue(int intKey) {
        Integer intKey1 = new Integer(intKey);

        if (this.hashParams == null) {
            this.hashParams = new Hashtable();
        }

        if (this.hashParams.containsKey(intKey1)) {
            return ((String) this.hashParams.get(intKey1));
        }

        // A key that was never put reads as null.
        return (null);

    }

    /**
     * Returns String representation of the locking parameters table.
     *
     * @return  String representation of all stored values.
     */
    public String toString() {
        // Hashtable's own format, e.g. "{1=a, 128=b}"; entry order is not fixed.
        return (this.hashParams.toString());
    }

    /**
     * Sets value of Default key.
     * @param strDetails String representation of locking parameters.
     *
     * @return  void
     *
     */
    public void setLockValue(String strDetails) {
        // 128 is above 1+2+4+8+16+32+64 = 127, so the default entry never clashes with any one
        // type key or any sum of them.
        Integer intKey1 = new Integer(DEFAULT_KEY);

        if (this.hashParams == null) {
            this.hashParams = new Hashtable();
        }

        this.hashParams.put(intKey1, strDetails);
    }

}
