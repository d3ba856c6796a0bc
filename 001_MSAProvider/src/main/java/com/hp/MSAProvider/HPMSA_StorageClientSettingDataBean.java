package com.hp.MSAProvider;

/**
 * Data holder for a host mode setting of the array, filled by HPMSA_NativeAPI. The InstanceID is
 * "<SystemName>:<HostMode>".
 */
public class HPMSA_StorageClientSettingDataBean {

	// Properties
	private String instanceID;
	private String elementName;
	private int[] clientTypes;

	public HPMSA_StorageClientSettingDataBean(String instanceID, String elementName, int[] clientTypes) {
		this.instanceID = instanceID;
		this.elementName = elementName;
		this.clientTypes = clientTypes;
	}

	// Accessors
	public String getInstanceID() {
		return instanceID;
	}
	public String getElementName() {
		return elementName;
	}
	public int[] getClientTypes() {
		return clientTypes;
	}
}
