package com.hp.MSAProvider;

/**
 * Data holder for the array system, filled by HPMSA_NativeAPI. ModUniqueID is the ID the array's
 * events carry; Name is the SystemName of its volumes and disks.
 */
public class HPMSA_ArrayBean {

	// Properties
	private String modUniqueID;
	private String creationClassName;
	private String name;

	public HPMSA_ArrayBean(String modUniqueID, String creationClassName, String name) {
		this.modUniqueID = modUniqueID;
		this.creationClassName = creationClassName;
		this.name = name;
	}

	// Accessors
	public String getModUniqueID() {
		return modUniqueID;
	}
	public String getCreationClassName() {
		return creationClassName;
	}
	public String getName() {
		return name;
	}
}
