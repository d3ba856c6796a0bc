// Stand-in for org.snia.wbem.client.ProviderCIMOMHandle of the CIM object manager's provider API:
// the handle the object manager gives its providers.
package org.snia.wbem.client;

import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.provider.InstanceProvider;

public interface ProviderCIMOMHandle extends CIMOMHandle {
    /** The object manager's own provider, which keeps instances in its repository. */
    InstanceProvider getInternalProvider();

    /** Hands an indication to the subscribers. */
    void deliverEvent(String nameSpace, CIMInstance indication);
}
