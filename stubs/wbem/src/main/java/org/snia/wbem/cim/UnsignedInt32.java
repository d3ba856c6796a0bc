// Stand-in for org.snia.wbem.cim.UnsignedInt32 of the CIM object manager's provider API: a CIM uint32.
package org.snia.wbem.cim;

public class UnsignedInt32 extends Number {
    private final long value;

    public UnsignedInt32(long value) {
        if (value < 0 || value > 0xFFFFFFFFL) throw new IllegalArgumentException("not a uint32: " + value);
        this.value = value;
    }

    public int intValue() { return (int) value; }
    public long longValue() { return value; }
    public float floatValue() { return value; }
    public double doubleValue() { return value; }
    public String toString() { return Long.toString(value); }
}
