// Stand-in for org.snia.wbem.cim.CIMObjectPath of the CIM object manager's provider API: the name of
// a class or an instance (host, namespace, class, keys).
package org.snia.wbem.cim;

import java.util.Vector;

public class CIMObjectPath {
    private final String objectName;
    private String nameSpace;
    private String host;
    private final Vector keys = new Vector();

    public CIMObjectPath(String objectName, String nameSpace) {
        this.objectName = objectName;
        this.nameSpace = nameSpace;
    }

    public String getObjectName() { return objectName; }
    public String getNameSpace() { return nameSpace; }
    public void setNameSpace(String nameSpace) { this.nameSpace = nameSpace; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }

    /** The keys, a Vector of CIMProperty; empty for a class. */
    public Vector getKeys() { return keys; }

    public void addKey(String name, CIMValue value) {
        keys.add(new CIMProperty(name, value));
    }

    /** namespace:Class.Key="value",... */
    public String toString() {
        StringBuilder s = new StringBuilder((nameSpace == null ? "" : nameSpace + ":") + objectName);
        for (int i = 0; i < keys.size(); i++) {
            CIMProperty k = (CIMProperty) keys.get(i);
            s.append((i == 0 ? "." : ",") + k.getName() + "=\"" + k.getValue() + "\"");
        }
        return s.toString();
    }
}
