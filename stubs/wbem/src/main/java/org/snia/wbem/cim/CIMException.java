// Stand-in for org.snia.wbem.cim.CIMException of the CIM object manager's provider API: a CIM error
// named by its id, e.g. "CIM_ERR_NOT_FOUND".
package org.snia.wbem.cim;

public class CIMException extends Exception {
    private final String id;

    public CIMException(String id) {
        super(id);
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
