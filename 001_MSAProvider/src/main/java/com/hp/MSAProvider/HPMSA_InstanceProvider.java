package com.hp.MSAProvider;

import org.snia.wbem.cim.CIMClass;
import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMValue;
import org.snia.wbem.cim.UnsignedInt32;
import org.snia.wbem.client.CIMOMHandle;

/**
 * Base of the providers. A subclass sets cimomHandle and cimClass in initialize. Its instances
 * come from the array, so creating, changing and deleting them is not supported.
 */
public class HPMSA_InstanceProvider {

	// Method return codes.
	protected static final CIMValue METHOD_SUCCESS = new CIMValue(new UnsignedInt32(0L));
	protected static final CIMValue METHOD_NOT_SUPPORTED = new CIMValue(new UnsignedInt32(1L));

	protected CIMOMHandle cimomHandle = null;
	protected CIMClass cimClass = null;

	public CIMObjectPath createInstance(CIMObjectPath op, CIMInstance ci) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(CIMObjectPath op, CIMInstance ci) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(CIMObjectPath op) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
}
