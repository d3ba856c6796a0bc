// Stand-in for org.snia.wbem.provider.EventProvider of the CIM object manager's provider API: a
// provider of indications. The object manager calls activateFilter when a client subscribes to an
// indication class (e.g. CIM_InstCreation) for the instances of a class, and deActivateFilter when
// the subscription goes; property names the property a modification filter watches, or null.
package org.snia.wbem.provider;

import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.client.CIMOMHandle;

public interface EventProvider {
    void initialize(CIMOMHandle cimom) throws CIMException;

    void activateFilter(String eventType, CIMObjectPath classPath, String property) throws CIMException;

    void deActivateFilter(String eventType, CIMObjectPath classPath, String property) throws CIMException;
}
