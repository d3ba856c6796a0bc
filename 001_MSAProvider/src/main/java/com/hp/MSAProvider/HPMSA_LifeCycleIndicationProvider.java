package com.hp.MSAProvider;

import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.client.CIMOMHandle;
import org.snia.wbem.provider.EventProvider;

/**
 * Indication provider for the lifecycle indications of HPMSA_LifeCycleIndications. The first
 * subscription starts its event polling; each subscription adds one to the counter of its class
 * and kind, and its removal takes one away. A class or kind not flagged as supported is refused.
 */
public class HPMSA_LifeCycleIndicationProvider implements EventProvider {

	private CIMOMHandle cimomHandle = null;

	public void initialize(CIMOMHandle cimom) throws CIMException {
		this.cimomHandle = cimom;
	}

	public void activateFilter(String eventType, CIMObjectPath classPath, String property) throws CIMException {
		HPMSA_LifeCycleIndications.initialize(cimomHandle);
		count(eventType, classPath.getObjectName(), property, 1);
	}

	public void deActivateFilter(String eventType, CIMObjectPath classPath, String property) throws CIMException {
		count(eventType, classPath.getObjectName(), property, -1);
	}

	// The poller reads the counters under the class's lock.
	private void count(String eventType, String className, String property, int step) throws CIMException {
		synchronized (HPMSA_LifeCycleIndications.class) {
			HPMSA_LifeCycleIndications.LifeCycleIndicationsSubscriptions s =
				(HPMSA_LifeCycleIndications.LifeCycleIndicationsSubscriptions) HPMSA_LifeCycleIndications.hashtable.get(className);
			if (s != null && eventType.endsWith("InstCreation") && s.creationSupported) {
				s.creationSubscriptions = Math.max(0, s.creationSubscriptions + step);
			} else if (s != null && eventType.endsWith("InstDeletion") && s.deletionSupported) {
				s.deletionSubscriptions = Math.max(0, s.deletionSubscriptions + step);
			} else if (s != null && eventType.endsWith("InstModification") && s.modificationSupported
					&& s.isSupportedProperty(property)) {
				s.modificationSubscriptions = Math.max(0, s.modificationSubscriptions + step);
			} else {
				throw new CIMException("CIM_ERR_NOT_SUPPORTED");
			}
		}
	}
}
