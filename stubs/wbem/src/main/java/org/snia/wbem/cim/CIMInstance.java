// Stand-in for org.snia.wbem.cim.CIMInstance of the CIM object manager's provider API: the property
// values of one object of a class.
package org.snia.wbem.cim;

import java.util.Vector;

public class CIMInstance {
    private final String className;
    private final Vector properties;
    private String nameSpace;

    public CIMInstance(String className, Vector properties) {
        this.className = className;
        this.properties = properties;
    }

    public String getClassName() { return className; }
    public Vector getProperties() { return properties; }
    public String getNameSpace() { return nameSpace; }
    public void setNameSpace(String nameSpace) { this.nameSpace = nameSpace; }

    /** The property of that name, in any case; null if the class has none. */
    public CIMProperty getProperty(String name) {
        for (Object o : properties) {
            if (((CIMProperty) o).getName().equalsIgnoreCase(name)) return (CIMProperty) o;
        }
        return null;
    }

    /** Sets the property of that name, in any case; a name the class lacks is added. */
    public void setProperty(String name, CIMValue value) {
        CIMProperty p = getProperty(name);
        if (p == null) properties.add(new CIMProperty(name, value, className, false));
        else p.setValue(value);
    }

    /** A copy with only the properties declared by the instance's own class. */
    public CIMInstance localElements() {
        Vector v = new Vector();
        for (Object o : properties) {
            if (className.equals(((CIMProperty) o).getOriginClass())) v.add(o);
        }
        CIMInstance ci = new CIMInstance(className, v);
        ci.setNameSpace(nameSpace);
        return ci;
    }

    /** One line: the class and the properties that have a value. */
    public String toString() {
        StringBuilder s = new StringBuilder("instance of " + className + " {");
        for (Object o : properties) {
            CIMProperty p = (CIMProperty) o;
            if (p.getValue() != null && p.getValue().getValue() != null) s.append(" " + p.getName() + " = " + p.getValue() + ";");
        }
        return s.append(" }").toString();
    }
}
