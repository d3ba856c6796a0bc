package com.hp.MSAProvider;

/**
 * Data holder for a SCSI protocol controller, the view of the array a host port is given, filled
 * by HPMSA_NativeAPI.
 */
public class HPMSA_SCSIProtocolControllerBean {

	// Properties
	private String systemCreationClassName;
	private String systemName;
	private String creationClassName;
	private String deviceID;
	private String hostSystem;

	public HPMSA_SCSIProtocolControllerBean(String systemCreationClassName, String systemName,
			String creationClassName, String deviceID, String hostSystem) {
		this.systemCreationClassName = systemCreationClassName;
		this.systemName = systemName;
		this.creationClassName = creationClassName;
		this.deviceID = deviceID;
		this.hostSystem = hostSystem;
	}

	// Accessors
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
	public String getHostSystem() {
		return hostSystem;
	}
}
