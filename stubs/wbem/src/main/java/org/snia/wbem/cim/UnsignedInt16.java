// Stand-in for org.snia.wbem.cim.UnsignedInt16 of the CIM object manager's provider API: a CIM uint16.
package org.snia.wbem.cim;

public class UnsignedInt16 extends Number {
    private final int value;

    public UnsignedInt16(int value) {
        if (value < 0 || value > 0xFFFF) throw new IllegalArgumentException("not a uint16: " + value);
        this.value = value;
    }

    public int intValue() { return value; }
    public long longValue() { return value; }
    public float floatValue() { return value; }
    public double doubleValue() { return value; }
    public String toString() { return Integer.toString(value); }
}
