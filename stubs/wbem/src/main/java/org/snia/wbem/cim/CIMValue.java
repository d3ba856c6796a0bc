// Stand-in for org.snia.wbem.cim.CIMValue of the CIM object manager's provider API: wraps a value
// (String, UnsignedInt16/32, Boolean, Vector, CIMDateTime, CIMObjectPath, CIMInstance or null).
package org.snia.wbem.cim;

public class CIMValue {
    private final Object value;

    public CIMValue(Object value) {
        this.value = value;
    }

    public CIMValue(Object value, CIMDataType type) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The bare value as text. */
    public String toString() {
        return String.valueOf(value);
    }
}
