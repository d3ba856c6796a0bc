// Stand-in for org.snia.wbem.cim.CIMClass of the CIM object manager's provider API: a class
// definition with its superclass and all its properties, inherited ones included.
package org.snia.wbem.cim;

import java.util.Vector;

public class CIMClass {
    private final String name;
    private final String superClass;
    private final Vector properties;

    public CIMClass(String name, String superClass, Vector properties) {
        this.name = name;
        this.superClass = superClass;
        this.properties = properties;
    }

    public String getName() { return name; }
    public String getSuperClass() { return superClass; }
    public Vector getProperties() { return properties; }

    /** An instance with every property of the class, none set. */
    public CIMInstance newInstance() {
        Vector v = new Vector();
        for (Object o : properties) {
            CIMProperty p = (CIMProperty) o;
            v.add(new CIMProperty(p.getName(), null, p.getOriginClass(), p.isKey()));
        }
        return new CIMInstance(name, v);
    }
}
