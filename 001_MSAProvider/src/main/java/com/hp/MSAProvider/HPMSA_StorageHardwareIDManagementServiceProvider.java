/*
 * Publishes the storage hardware ID management service records held by the native layer as CIM
 * instances with four-key paths, and runs the CreateStorageHardwareID and DeleteStorageHardwareID
 * methods. initialize must run first: it caches the class definition and the CIMOM's internal
 * instance provider, which the method handlers use to keep HPMSA_StorageHardwareID instances in
 * the repository in step with the array. getInstance requires four keys, but createNewInstance
 * matches a bean only by Name. invokeMethod sends each method name to a handler. The handler calls
 * the native layer, turns each nonzero result code into an exception, and a catch at the end of
 * the handler maps it to a CIM return value.
 */
package com.hp.MSAProvider;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.snia.wbem.cim.CIMClass;
import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMProperty;
import org.snia.wbem.cim.CIMValue;
import org.snia.wbem.cim.UnsignedInt16;
import org.snia.wbem.cim.UnsignedInt32;
import org.snia.wbem.client.CIMOMHandle;
import org.snia.wbem.client.ProviderCIMOMHandle;
import org.snia.wbem.provider.InstanceProvider;
import org.snia.wbem.provider.MethodProvider;

public class HPMSA_StorageHardwareIDManagementServiceProvider extends HPMSA_InstanceProvider
	implements InstanceProvider, MethodProvider
{  

	//	For logging. Stores the name of this class.
	private static final String PROVIDER_CLASS = new String( "HPMSA_StorageHardwareIDManagementService" ); 

	// Class' property names
	private static final String SYSTEMCREATIONCLASSNAME = new String( "SystemCreationClassName" );
	private static final String SYSTEMNAME = new String( "SystemName" );
	private static final String CREATIONCLASSNAME = new String( "CreationClassName" );
	private static final String ELEMENTNAME = new String( "ElementName" );
	private static final String NAME = new String( "Name" );

	/**
	 * Returned by CreateStorageHardwareID when the native create reports code 3.
	 */
	static final CIMValue CIM_MP_RETURN_ID_NOT_UNIQUE = new CIMValue( new UnsignedInt32( 7L ) );
	/**
	 * Returned by CreateStorageHardwareID when the native create reports code 1.
	 */
	static final CIMValue CIM_MP_RETURN_IDTYPE_NOT_SUPPORTED = new CIMValue( new UnsignedInt32( 8L ) );


	public HPMSA_StorageHardwareIDManagementServiceProvider() {
		super();
	}
	/**
	 * Refers to the same object as cimomHandle; it is kept with this type so that
	 * getInternalProvider can be called on it.
	 */
	private ProviderCIMOMHandle pcimomHandle;

	/**
	 * The repository provider through which the method handlers create, update and delete hardware
	 * ID instances; it is null until initialize runs.
	 */
	private InstanceProvider internalInstanceProvider;

	public void initialize(CIMOMHandle cimom)
		throws CIMException
	{
		this.cimomHandle = (ProviderCIMOMHandle)cimom;

		this.pcimomHandle = (ProviderCIMOMHandle)cimom;
		this.internalInstanceProvider = pcimomHandle.getInternalProvider();


		// Store the cimClass.
		CIMObjectPath findClass = new CIMObjectPath(PROVIDER_CLASS, HPMSA_Common.NAMESPACE);
		this.cimClass = cimomHandle.getClass( findClass, false );

	}

	public synchronized CIMObjectPath[] enumerateInstanceNames(CIMObjectPath op, CIMClass cc)
		throws CIMException 
	{
		PrintMessage.printMessage(PROVIDER_CLASS + ": We have now entered enumerateInstanceNames.");


		Vector beans = HPMSA_NativeAPI.getStorageHardwareIDManagementServiceBeans();

		CIMObjectPath[] retArr = new CIMObjectPath[beans.size()];
		for (int i=0;i<beans.size();i++)
		{
			HPMSA_GenericServiceBean bean = (HPMSA_GenericServiceBean)beans.elementAt(i);


			// Each path gets all four key properties, and getInstance checks that count on the way
			// back in.
			CIMObjectPath cop = new CIMObjectPath( this.cimClass.getName(), op.getNameSpace() );

			// Now set the properties of the CIMObjectPath
			cop.addKey( SYSTEMCREATIONCLASSNAME, new CIMValue( bean.getSystemCreationClassName() ) );
			cop.addKey( SYSTEMNAME, new CIMValue( bean.getSystemName() ) );
			cop.addKey( CREATIONCLASSNAME, new CIMValue( bean.getCreationClassName() ) );
			cop.addKey( NAME, new CIMValue( bean.getName() ) );
			
			retArr[i] = cop;
		}

		return retArr;
	}

	/**
	* This is where we are asked to retrieve the instance
	* specified by the paramater 'op'.
	**/
	public CIMInstance getInstance(CIMObjectPath op, CIMClass cc, boolean localOnly)
		throws CIMException
	{

		// Validate the paramaters.
		if( op == null ||
			 op.getKeys() == null ||
			op.getKeys().size() != 4 )
			{
			// The path must carry exactly four keys, even though only Name is used for the lookup.
			throw new CIMException( "CIM_ERR_INVALID_PARAMETER" );
		}

		// Get new instance.
		CIMInstance ci = createNewInstance(op,cc);

		// Get the instance
		CIMInstance retval;
		if( localOnly == true )
		{
			retval = ci.localElements();
		}
		else
		{
			retval = ci;
		}

		return retval;
	}

	/**
	* Create the new instance.
	**/
	protected CIMInstance createNewInstance(CIMObjectPath op, CIMClass cc)
		throws CIMException
	{
		// Get the instance's keys.
		CIMProperty cp = null;
		// Only the Name key is read; SystemCreationClassName, SystemName and CreationClassName are
		// counted by getInstance but never compared.
		String nameKey = null;
		CIMInstance ci = this.cimClass.newInstance();
		ci.setNameSpace( op.getNameSpace() );
		// Get the instance's property.
		Iterator iter = op.getKeys().iterator();
		while( iter.hasNext() )
		{
				try
				{
					cp = (CIMProperty)iter.next();
	
	
					String propName = cp.getName();
					PrintMessage.printMessage("propname" + propName);
	
					if( propName.equalsIgnoreCase( NAME ) )
					{
						nameKey = (String)cp.getValue().getValue();
						PrintMessage.printMessage("Name" + nameKey);
					}
				}
				catch( NullPointerException npe )
				{
					throw new CIMException( "CIM_ERR_INVALID_PARAMETER" );
				}
				catch( ClassCastException cce )
				{
					throw new CIMException( "CIM_ERR_INVALID_PARAMETER" );
				}
			}


			Vector beans = HPMSA_NativeAPI.getStorageHardwareIDManagementServiceBeans();

			// Find the right one
			HPMSA_GenericServiceBean bean = null;
			for (int i=0;i<beans.size();i++)
			{
				HPMSA_GenericServiceBean currentBean = (HPMSA_GenericServiceBean)beans.elementAt(i);
				// Name is matched case-sensitively against each bean, and the first match wins.
				if (currentBean.getName().equals(nameKey))
				{
					bean = currentBean;
					break;
				}
			}
			if (bean == null)
			{
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}

			// put it in the cim instance
			ci.setProperty( SYSTEMCREATIONCLASSNAME, new CIMValue( bean.getSystemCreationClassName() ) );
			ci.setProperty( SYSTEMNAME, new CIMValue( bean.getSystemName() ) );
			ci.setProperty( CREATIONCLASSNAME, new CIMValue( bean.getCreationClassName() ) );
			// ElementName is not a key, but it is filled from the bean along with the four key
			// values.
			ci.setProperty( ELEMENTNAME, new CIMValue( bean.getElementName() ) );
			ci.setProperty( NAME, new CIMValue( bean.getName() ) );

		// Return instance.
		return ci;
	}
	

	/**
	* Called whenever a method call needs to be executed.
	**/
	public synchronized CIMValue invokeMethod(
		CIMObjectPath op, String methodName, Vector inArgs, Vector outArgs )
		throws CIMException
	{
		// handle method calls here
		if (methodName.equalsIgnoreCase("CreateStorageHardwareID"))
		{
			// Method names are matched case-insensitively, and both names go to the variants that
			// manage host mode and the repository.
			return CreateStorageHardwareIDmod(op, inArgs, outArgs);
		}
		else if (methodName.equalsIgnoreCase("DeleteStorageHardwareID"))
		{
			return DeleteStorageHardwareIDmod(op, inArgs, outArgs);
		}

		// Unknown names return a status value here instead of throwing an exception.
		return METHOD_NOT_SUPPORTED;
	}

	/**
	 * Reads StorageID, ElementName and IDType from inArgs and asks the native layer to create the
	 * ID. On success the HardwareID out argument gets the InstanceID SystemName:StorageID, for
	 * example "MSA1:2100001" for system "MSA1" and StorageID "2100001". On failure it still
	 * returns a HardwareID path, with a fixed placeholder InstanceID, and maps native code 3 to 7,
	 * code 1 to 8 and any other code to invalid parameter.
	 */
	private synchronized CIMValue CreateStorageHardwareID(CIMObjectPath op, Vector inArgs, Vector outArgs) throws CIMException
	{
		CIMProperty cp = null;

		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();
		String hostWWN = null;
		String elementName = null;
		// If IDType is absent, -1 is passed on to the native layer.
		int idType = -1;


		for( int i = 0; i < inArgs.size(); i++ )
		{
			cp = (CIMProperty)inArgs.elementAt(i);

			String propName = cp.getName();
			if (propName.equalsIgnoreCase("StorageID"))
			{
				hostWWN = (String)cp.getValue().getValue();
			}
			else if (propName.equalsIgnoreCase("ElementName"))
			{
				elementName = (String)cp.getValue().getValue();
			}
			else if (propName.equalsIgnoreCase("IDType"))
			{
				idType = ((UnsignedInt16)cp.getValue().getValue()).intValue();
			}
		}

		int res = HPMSA_NativeAPI.createStorageHardwareID(systemNameKey, hostWWN, idType, elementName);

		CIMObjectPath cop = new CIMObjectPath( this.cimClass.getName(), op.getNameSpace() );
		cop.setHost( op.getHost() );

		if (res != 0)
		{
			cop.addKey( "InstanceID", new CIMValue( "$$INVALID_HARDWARE_ID$$" ) );
			HPMSA_Common.addCIMProperty(outArgs, "HardwareID", cop);
			if (res == 3)
			{
				return CIM_MP_RETURN_ID_NOT_UNIQUE;
			}
			else if (res == 1)
			{
				return CIM_MP_RETURN_IDTYPE_NOT_SUPPORTED;
			}
			return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
		}

		cop.addKey( "InstanceID", new CIMValue( systemNameKey + ":" + hostWWN ) );
		HPMSA_Common.addCIMProperty(outArgs, "HardwareID", cop);

		return METHOD_SUCCESS;
	}

		/**
		 * If a Setting reference is given, reads that setting's InstanceID through the CIMOM and
		 * uses the part after the colon as the host mode, so "MSA1:Windows" gives "Windows", which
		 * is sent to setHostMode. Without a Setting, the host mode is "Default" and no native call
		 * is made. It then writes an HPMSA_StorageHardwareID instance to the repository. Native
		 * codes 2 and 3 and a missing host mode become invalid parameter or in use; everything
		 * else becomes failed.
		 */
		private synchronized CIMValue CreateStorageHardwareIDmod(CIMObjectPath op, Vector inArgs, Vector outArgs) throws CIMException
	{
			CIMProperty cp = null;
			String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();
			String portWWN = null;
			String elementName = null;
			String settingInstanceID = null;
			String hostMode = null;
			CIMObjectPath setting = null;
			int idType = -1;
			try
			{
					for( int i = 0; i < inArgs.size(); i++ )
					{
							cp = (CIMProperty)inArgs.elementAt(i);
							// Null entries in inArgs are skipped instead of failing the loop.
							if (cp == null)continue;

							String propName = cp.getName();
							if (propName.equalsIgnoreCase("StorageID"))
							{
									portWWN = (String)cp.getValue().getValue();
							}
							else if (propName.equalsIgnoreCase("ElementName"))
							{
									elementName = (String)cp.getValue().getValue();
							}
							else if (propName.equalsIgnoreCase("Setting"))
							{
									setting = (CIMObjectPath)cp.getValue().getValue();
									// The referenced setting is read in the service's namespace,
									// whatever namespace the caller put on the reference.
									setting.setNameSpace(op.getNameSpace());
									CIMObjectPath path = setting;
									// path refers to the same object as setting, so setting also
									// gets the fixed host string before getProperty reads
									// InstanceID through the CIMOM.
									path.setHost("$$Not$$Set$$");
									settingInstanceID = (cimomHandle.getProperty(path, "InstanceID")).
									getValue().toString();
									if (settingInstanceID != null)
									{
											Vector v = HPMSA_Common.parseStrings(settingInstanceID, ":");
											// The value must split into exactly two parts; "a:b:c"
											// leaves hostMode null, which turns into invalid
											// parameter below.
											if (v.size() == 2)
											{
													hostMode = (String)v.elementAt(1);
											}
									}
							}
							else if (propName.equalsIgnoreCase("IDType"))
							{
									idType = ((UnsignedInt16)cp.getValue().getValue()).intValue();
							}
					}
					if (setting == null)
					{
							hostMode = "Default";
					}
					else
					{
							if (hostMode == null)
							{
									throw new IllegalArgumentException("Could not find Host Mode value");
							}

							String portWn = systemNameKey + ":" + hostMode;
							// Native codes: 0 means success, 1 and any unlisted code mean failure,
							// 2 means invalid parameter and 3 means the controller is busy.
							int res = HPMSA_NativeAPI.setHostMode(systemNameKey, portWWN, hostMode);
							if (res != 0)
							{
									if (res == 1)
									{
											throw new Exception("set Host Mode Operation Failed");
									}
									else if (res == 2)
									{
											throw new IllegalArgumentException("Invalid parameter");
									}
									else if (res == 3)
									{
											throw new ControllerBusyException();
									}
									throw new Exception("Set Host Mode Operation Failed - Unknown reason");
							}
					}
					// The hardware ID class is fetched from the caller's namespace, not from
					// HPMSA_Common.NAMESPACE.
					CIMObjectPath cop = new CIMObjectPath("HPMSA_StorageHardwareID", op.getNameSpace());
					cop.setHost( op.getHost() );
					CIMClass hwcimClass = cimomHandle.getClass( cop, false );
					CIMInstance ci = hwcimClass.newInstance();
					// The key has the same form as in the plain handler; HostMode is also stored
					// with the system prefix, for example "MSA1:Default".
					String instanceID = systemNameKey + ":" + portWWN;
					cop.addKey( "InstanceID", new CIMValue( instanceID ) );
					ci.setProperty( "InstanceID", new CIMValue( instanceID ));
					ci.setProperty( "StorageID", new CIMValue( portWWN ));
					ci.setProperty( "IDType", new CIMValue( new UnsignedInt16 (idType)));
					ci.setProperty( "ElementName", new CIMValue( elementName ));
					ci.setProperty("HostMode", new CIMValue (systemNameKey + ":" + hostMode));
					CIMObjectPath path = cop;
					// path refers to the same object as cop, so the key path gets the fixed host
					// string before the repository writes and keeps it in the setInstance branch.
					path.setHost("$$Not$$Set$$");
					try
					{
							cop = this.internalInstanceProvider.createInstance(cop, ci);
					}
					catch (Exception ex)
					{
							// Any failure of createInstance, for example when the instance already
							// exists, becomes an update of the instance at the same path.
							this.internalInstanceProvider.setInstance(cop, ci);
					}
					HPMSA_Common.addCIMProperty(outArgs, "HardwareID", cop);
			}
			catch (IllegalArgumentException iae)
			{
					iae.printStackTrace();
					return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
			}
			catch (ControllerBusyException cb)
			{
					cb.printStackTrace();
					return HPMSA_Common.CIM_MP_RETURN_IN_USE;
			}
			catch (Exception ex)
			{
					ex.printStackTrace();
					return HPMSA_Common.CIM_MP_RETURN_FAILED;
			}
			return METHOD_SUCCESS;
	}
	/**
	 * Takes the InstanceID from the HardwareID reference in inArgs and passes the whole ID to the
	 * native delete. Code 1 maps to invalid parameter and any other nonzero code to failed. The
	 * repository instance is left as it is.
	 */
	private synchronized CIMValue DeleteStorageHardwareID(CIMObjectPath op, Vector inArgs, Vector outArgs) throws CIMException
	{
		CIMProperty cp = null;

		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();
		String instanceID = null;
			

		for( int i = 0; i < inArgs.size(); i++ )
		{
			cp = (CIMProperty)inArgs.elementAt(i);
			String propName = cp.getName();
			if (propName.equalsIgnoreCase("HardwareID"))
			{
				CIMObjectPath hardwareOp = (CIMObjectPath)cp.getValue().getValue();
				instanceID = HPMSA_Common.getValueFromCIMObjectPath(hardwareOp, "InstanceID").toString();
			}
		}

		int res = HPMSA_NativeAPI.deleteStorageHardwareID(systemNameKey, instanceID);

		if (res != 0)
		{
			if (res == 1)
			{
				return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
			}
			return HPMSA_Common.CIM_MP_RETURN_FAILED;
		}


		return METHOD_SUCCESS;
	}

	/**
	 * Deletes a hardware ID in a fixed order: it checks that the argument is present, refuses if
	 * any authorization association to it still exists, deletes it on the array, and only after
	 * that succeeds removes the repository instance. The native layer gets only the part of
	 * InstanceID after the colon, so "MSA1:2100001" sends "2100001".
	 */
	private synchronized CIMValue DeleteStorageHardwareIDmod(CIMObjectPath op, Vector inArgs, Vector outArgs)
		throws CIMException
	{
			CIMProperty cp = null;
			CIMObjectPath hardwareOp = null;
			String instanceID = null;
			String portWWN = null;

			String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();
			try
			{

					for( int i = 0; i < inArgs.size(); i++ )
					{
							cp = (CIMProperty)inArgs.elementAt(i);
							if (cp == null)continue;

							String propName = cp.getName();
							if (propName.equalsIgnoreCase("HardwareID"))
							{
									hardwareOp = (CIMObjectPath)cp.getValue().getValue();
									instanceID = HPMSA_Common.getValueFromCIMObjectPath(hardwareOp, "InstanceID").toString();
							}

					}
					// A missing HardwareID argument returns invalid parameter before any CIMOM or
					// native call.
					if (instanceID == null)
					{
							throw new IllegalArgumentException("Invalid parameter");
					}
					// Any CIM_AuthorizedPrivilege reached through CIM_AuthorizedSubject blocks the
					// delete, which then returns CIM_MP_RETURN_FAILED.
					Enumeration ec = cimomHandle.associatorNames(hardwareOp,
						"CIM_AuthorizedSubject", "CIM_AuthorizedPrivilege",
						null, null);

					if (ec.hasMoreElements())
					{
							throw new Exception("StorageHardwareID has Protocol controller dependancies");
					}

				Vector v = HPMSA_Common.parseStrings(instanceID, ":");
							// An InstanceID that does not split into exactly two parts leaves
							// portWWN null, and that null is still passed to the native layer.
							if (v.size() == 2)
							{
									portWWN = (String)v.elementAt(1);
							}
							int res = HPMSA_NativeAPI.deleteStorageHardwareID(systemNameKey, portWWN);
							if (res != 0)
							{
									if (res == 1)
									{
											throw new Exception("deleteStorageHardwareID Operation Failed");
									}
									else if (res == 2)
									{
											throw new IllegalArgumentException("Invalid parameter");
									}
									else if (res == 3)
									{
											throw new ControllerBusyException();
									}
									throw new Exception("deleteStorageHardwareID Failed - Unknown reason");
							}
							CIMObjectPath path = hardwareOp;
							// The path gets the same fixed host string used when the instance was
							// created, so deleteInstance addresses the same repository path.
							path.setHost("$$Not$$Set$$");
							this.internalInstanceProvider.deleteInstance( hardwareOp );
					}
					catch (IllegalArgumentException iae)
					{
							iae.printStackTrace();
							return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
					}
					catch (ControllerBusyException cb)
					{
						cb.printStackTrace();
						return HPMSA_Common.CIM_MP_RETURN_IN_USE;
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
						return HPMSA_Common.CIM_MP_RETURN_FAILED;
					}
					return METHOD_SUCCESS;
	}

}
