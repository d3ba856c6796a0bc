// Stand-in for org.snia.wbem.client.CIMOMHandle of the CIM object manager's provider API: the calls a
// provider makes back into the object manager.
package org.snia.wbem.client;

import java.util.Enumeration;

import org.snia.wbem.cim.CIMClass;
import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMValue;

public interface CIMOMHandle {
    CIMClass getClass(CIMObjectPath path, boolean localOnly) throws CIMException;

    CIMInstance getInstance(CIMObjectPath path, boolean localOnly) throws CIMException;

    CIMValue getProperty(CIMObjectPath path, String propertyName) throws CIMException;

    /** The names (CIMObjectPath) of the instances of the class, and of its subclasses when deep. */
    Enumeration enumInstances(CIMObjectPath path, boolean deep) throws CIMException;

    /** The names (CIMObjectPath) of the objects associated with path. */
    Enumeration associatorNames(CIMObjectPath path, String assocClass, String resultClass, String role,
            String resultRole) throws CIMException;
}
