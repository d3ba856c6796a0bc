/*
 * Keeps five strings that name one service of the array: the constructor stores them and each
 * getter returns one, with no setters, so a bean never changes after it is built.
 */
package com.hp.MSAProvider;

/**
 * Data holder for a service of the array, filled by HPMSA_NativeAPI.
 */
public class HPMSA_GenericServiceBean {

	// Properties
	private String systemCreationClassName;
	private String systemName;
	private String creationClassName;
	private String name;
	private String elementName;

	/**
	 * Arguments are stored as given; none is checked, so a null comes back as null from its
	 * getter.
	 */
	public HPMSA_GenericServiceBean(String systemCreationClassName, String systemName,
			String creationClassName, String name, String elementName) {
		this.systemCreationClassName = systemCreationClassName;
		this.systemName = systemName;
		this.creationClassName = creationClassName;
		this.name = name;
		this.elementName = elementName;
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
	public String getName() {
		return name;
	}
	public String getElementName() {
		return elementName;
	}
}
