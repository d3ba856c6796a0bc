/*
 * Publishes the storage client setting data records held by the native layer as CIM instances of
 * HPMSA_StorageClientSettingData. initialize must run first, because it caches the handle and the
 * class definition that the other methods use to build paths and instances. enumerateInstanceNames
 * turns every bean into a path keyed only by InstanceID. getInstance checks that the path has
 * exactly one key; createNewInstance then fetches the bean list again, finds the bean with that
 * InstanceID and copies InstanceID, ElementName and ClientTypes into a new instance. invokeMethod
 * runs no methods and reports every name as not found.
 */
package com.hp.MSAProvider;

import java.util.Iterator;
import java.util.Vector;

import org.snia.wbem.cim.CIMClass;
import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMProperty;
import org.snia.wbem.cim.CIMValue;
import org.snia.wbem.cim.UnsignedInt16;
import org.snia.wbem.client.CIMOMHandle;
import org.snia.wbem.client.ProviderCIMOMHandle;
import org.snia.wbem.provider.InstanceProvider;
import org.snia.wbem.provider.MethodProvider;

public class HPMSA_StorageClientSettingDataProvider extends HPMSA_InstanceProvider
	implements InstanceProvider, MethodProvider
{  

	//	For logging. Stores the name of this class.
	private static final String PROVIDER_CLASS = new String( "HPMSA_StorageClientSettingData" ); 


	// Class' property names
	private static final String INSTANCEID = new String( "InstanceID" );
	private static final String CLIENTTYPES = new String( "ClientTypes" );
	private static final String ELEMENTNAME = new String( "ElementName" );
	
	public HPMSA_StorageClientSettingDataProvider() {
		super();
	}

	public void initialize(CIMOMHandle cimom)
		throws CIMException
	{
		// The cast needs the CIMOM to pass a ProviderCIMOMHandle; any other handle type throws
		// ClassCastException here.
		this.cimomHandle = (ProviderCIMOMHandle)cimom;

		// Store the cimClass.
		CIMObjectPath findClass = new CIMObjectPath(PROVIDER_CLASS, HPMSA_Common.NAMESPACE);
		// The class is looked up in the fixed HPMSA_Common namespace, but later paths and
		// instances take the namespace from the caller's path.
		this.cimClass = cimomHandle.getClass( findClass, false );

	}

	public synchronized CIMObjectPath[] enumerateInstanceNames(CIMObjectPath op, CIMClass cc)
		throws CIMException 
	{
		PrintMessage.printMessage(PROVIDER_CLASS + ": We have now entered enumerateInstanceNames.");


		// The bean list comes from the native layer on every call, so the names returned always
		// reflect its current state.
		Vector beans = HPMSA_NativeAPI.getStorageClientSettingDataBeans();

		// The array is sized to the bean count, so an empty list gives an empty array, not null.
		CIMObjectPath[] retArr = new CIMObjectPath[beans.size()];
		for (int i=0;i<beans.size();i++)
		{
			HPMSA_StorageClientSettingDataBean bean = (HPMSA_StorageClientSettingDataBean)beans.elementAt(i);


			CIMObjectPath cop = new CIMObjectPath( this.cimClass.getName(), op.getNameSpace() );

			// Now set the properties of the CIMObjectPath
			cop.addKey( INSTANCEID, new CIMValue( bean.getInstanceID() ) );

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
			op.getKeys().size() != 1 )
			{
			// A path with no keys or with two keys is rejected here, before any native call.
			throw new CIMException( "CIM_ERR_INVALID_PARAMETER" );
		}

		// Get new instance.
		CIMInstance ci = createNewInstance(op,cc);

		// Get the instance
		CIMInstance retval;
		if( localOnly == true )
		{
			// When localOnly is set, only the class's own properties are returned, not inherited
			// ones.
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
		// This stays null if no key is named InstanceID in any letter case; no bean then matches
		// and the lookup ends in CIM_ERR_NOT_FOUND.
		String instanceIdKey = null;
		CIMInstance ci = this.cimClass.newInstance();
		ci.setNameSpace( op.getNameSpace() );
		// Get the instance's property.
		Iterator iter = op.getKeys().iterator();
		while( iter.hasNext() )
		{
				// A null key, a null value or a non-string value ends up in one of the catches
				// below as CIM_ERR_INVALID_PARAMETER.
				try
				{
					cp = (CIMProperty)iter.next();
	
	
					String propName = cp.getName();
					PrintMessage.printMessage("propname" + propName);
	
					if( propName.equalsIgnoreCase( INSTANCEID ) )
					{
						instanceIdKey= (String)cp.getValue().getValue();
						PrintMessage.printMessage("Key" + instanceIdKey);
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


			Vector beans = HPMSA_NativeAPI.getStorageClientSettingDataBeans();

			// Find the right one
			HPMSA_StorageClientSettingDataBean bean = null;
			for (int i=0;i<beans.size();i++)
			{
				HPMSA_StorageClientSettingDataBean currentBean = (HPMSA_StorageClientSettingDataBean)beans.elementAt(i);
				// The match is case-sensitive and the first match wins, so "ABC" does not match a
				// bean whose ID is "abc".
				if (currentBean.getInstanceID().equals(instanceIdKey))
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
			ci.setProperty( INSTANCEID, new CIMValue( bean.getInstanceID() ) );
			ci.setProperty( ELEMENTNAME, new CIMValue( bean.getElementName() ) );
			int[] clientTypesArr = bean.getClientTypes();
			// Each int becomes an UnsignedInt16 in a Vector; for example, {2, 3} becomes a
			// two-element array property.
			Vector vClientTypes = new Vector(clientTypesArr.length);
			for (int i=0;i<clientTypesArr.length;i++)
			{
				int current = clientTypesArr[i];
				UnsignedInt16 uint16 = new UnsignedInt16(current);
				vClientTypes.addElement(uint16);
			}
			ci.setProperty( CLIENTTYPES, new CIMValue( vClientTypes ) );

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

		// No extrinsic method exists on this class, so every method name, including a known one,
		// gets this error.
		throw new CIMException("CIM_ERR_NOT_FOUND");

	}

}
