package com.hp.MSAProvider;

/**
 * Data holder for a disk drive of the array, filled by HPMSA_NativeAPI. ModUniqueID is the ID the
 * array's events carry.
 */
public class HPMSA_DiskDriveBean {

	// Properties
	private String modUniqueID;
	private String systemCreationClassName;
	private String systemName;
	private String creationClassName;
	private String deviceID;

	public HPMSA_DiskDriveBean(String modUniqueID, String systemCreationClassName, String systemName,
			String creationClassName, String deviceID) {
		this.modUniqueID = modUniqueID;
		this.systemCreationClassName = systemCreationClassName;
		this.systemName = systemName;
		this.creationClassName = creationClassName;
		this.deviceID = deviceID;
	}

	// Accessors
	public String getModUniqueID() {
		return modUniqueID;
	}
	public String getSystemCreationClassName() {
		return systemCreationClassName;
	}
	public String getSystemName() {
		return systemName;
	}
	public String getCreationClassName() {
		return creationClassName;
	}
	public String getDeviceID() {
		return deviceID;
	}
}
