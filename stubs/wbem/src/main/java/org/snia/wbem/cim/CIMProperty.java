// Stand-in for org.snia.wbem.cim.CIMProperty of the CIM object manager's provider API: a named value
// (a property, a key of a path, or a method argument), with the class that declares it and whether
// it is a key.
package org.snia.wbem.cim;

public class CIMProperty {
    private final String name;
    private CIMValue value;
    private final String originClass;
    private final boolean key;

    public CIMProperty(String name, CIMValue value) {
        this(name, value, null, true);
    }

    public CIMProperty(String name, CIMValue value, String originClass, boolean key) {
        this.name = name;
        this.value = value;
        this.originClass = originClass;
        this.key = key;
    }

    public String getName() { return name; }
    public CIMValue getValue() { return value; }
    public void setValue(CIMValue value) { this.value = value; }
    public String getOriginClass() { return originClass; }
    public boolean isKey() { return key; }
}
