// Stand-in for org.snia.wbem.cim.CIMDataType of the CIM object manager's provider API: the type code
// of a value (43: an embedded instance).
package org.snia.wbem.cim;

public class CIMDataType {
    private final int type;

    public CIMDataType(int type) {
        this.type = type;
    }
}
