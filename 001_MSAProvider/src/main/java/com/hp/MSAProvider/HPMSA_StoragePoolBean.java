/*
 * Holds one storage pool's attributes in plain get/set pairs with no checks, so any value,
 * including null, is stored as given. The space sizes are BigInteger, so they have no long
 * overflow limit. Object fields stay null and primordial stays false until they are set. The
 * operational status constants are numbered 0 to 17, but no field in this class holds a status.
 */
package com.hp.MSAProvider;

import java.math.BigInteger;

public class HPMSA_StoragePoolBean {

	// Properties
	private String instanceId;
	private String elementName;
	/**
	 * Total and remaining space are kept separately; nothing here checks that remaining is at most
	 * total.
	 */
	private BigInteger totalManagedSpace;
	private BigInteger remainingManagedSpace;
	private String poolId;
	private boolean primordial;
	
	/**
	 * Each code from 0 to 17 has one name; callers that use these codes must use the same numbers.
	 */
	public static final int OPERATIONALSTATUS_UNKNOWN = 0;
	public static final int OPERATIONALSTATUS_OTHER = 1;
	public static final int OPERATIONALSTATUS_OK = 2;
	public static final int OPERATIONALSTATUS_DEGRADED = 3;
	public static final int OPERATIONALSTATUS_STRESSED = 4;
	public static final int OPERATIONALSTATUS_PREDICTIVE_FAILURE = 5;
	public static final int OPERATIONALSTATUS_ERROR = 6;
	public static final int OPERATIONALSTATUS_NON_RECOVERABLE_ERROR = 7;
	public static final int OPERATIONALSTATUS_STARTING = 8;
	public static final int OPERATIONALSTATUS_STOPPING = 9;
	public static final int OPERATIONALSTATUS_STOPPED = 10;
	public static final int OPERATIONALSTATUS_IN_SERVICE = 11;
	public static final int OPERATIONALSTATUS_NO_CONTACT = 12;
	public static final int OPERATIONALSTATUS_LOST_COMMUNICATION = 13;
	public static final int OPERATIONALSTATUS_ABORTED = 14;
	public static final int OPERATIONALSTATUS_DORMANT = 15;
	public static final int OPERATIONALSTATUS_SUPPORTING_ENTITY_IN_ERROR = 16;
	public static final int OPERATIONALSTATUS_COMPLETED = 17;
	
	// Accessors
	public String getInstanceId() {
		return instanceId;
	}
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	public String getElementName() {
		return elementName;
	}
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}
	public BigInteger getTotalManagedSpace() {
		return totalManagedSpace;
	}
	public void setTotalManagedSpace(BigInteger totalManagedSpace) {
		this.totalManagedSpace = totalManagedSpace;
	}
	public BigInteger getRemainingManagedSpace() {
		return remainingManagedSpace;
	}
	public void setRemainingManagedSpace(BigInteger remainingManagedSpace) {
		this.remainingManagedSpace = remainingManagedSpace;
	}
	public String getPoolId() {
		return poolId;
	}
	public void setPoolId(String poolId) {
		this.poolId = poolId;
	}
	/**
	 * The getter returns the stored boolean directly, which is false if the setter was never
	 * called.
	 */
	public boolean getPrimordial() {
		return primordial;
	}
	public void setPrimordial(boolean primordial) {
		this.primordial = primordial;
	}

}
