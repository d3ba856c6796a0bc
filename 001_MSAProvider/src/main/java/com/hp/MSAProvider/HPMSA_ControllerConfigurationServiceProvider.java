/*
 * Serves the CIM class HPMSA_ControllerConfigurationService and runs its four extrinsic methods.
 * initialize must run first: it caches the CIMOM handle, the handle's internal instance provider
 * and the class definition, which the other methods read. Instance names and instances are built
 * from the service beans that HPMSA_NativeAPI returns, and an instance is matched on its Name key.
 * invokeMethod dispatches by method name. Creating a protocol controller finds the array's active
 * controller and stores new controller and privilege instances through the internal provider.
 * Deleting one calls the native API and then removes those stored instances. Attaching and
 * detaching devices call the native API and map its integer result to a method return code.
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

/******************************************************************************
*  Class: HPMSA_ControllerConfigurationServiceProvider
*
*  Description:
*   HPMSA_ControllerConfigurationService Provider.
*
******************************************************************************/

public class HPMSA_ControllerConfigurationServiceProvider extends HPMSA_InstanceProvider
    implements InstanceProvider, MethodProvider
{
	/**
	 * Name of the CIM class this provider serves. initialize uses it to fetch the class
	 * definition, and it prefixes the log message in enumerateInstanceNames.
	 */
	private static final String PROVIDER_CLASS = new String("HPMSA_ControllerConfigurationService");
	/**
	 * The property names below, except ELEMENTNAME, are the four keys of an instance path.
	 * ELEMENTNAME is only set as an ordinary property in createNewInstance.
	 */
	private static final String SYSTEMCREATIONCLASSNAME = new String("SystemCreationClassName");
	private static final String SYSTEMNAME = new String("SystemName");
	private static final String CREATIONCLASSNAME  = new String("CreationClassName");
	private static final String ELEMENTNAME = new String("ElementName");
	private static final String NAME = new String("Name");

    /**
     * Returned by attachDevice and detachDevice when the native call reports 2.
     */
    private static final CIMValue CIM_MP_INVALID_LOGICALDEVICE_INSTANCE = new CIMValue(new UnsignedInt32(4096L));
    /**
     * Returned only by detachDevice, when the native call reports 1.
     */
    private static final CIMValue CIM_MP_HW_REQUIRES_NULL_DEVICENUMBER = new CIMValue(new UnsignedInt32(4099L));
    /**
     * Returned by the delete, attach and detach methods when the native call reports 3.
     */
    private static final CIMValue CIM_MP_BUSY = new CIMValue(new UnsignedInt32(4100L));
    /**
     * Returned by createProtocolControllerWithPorts when setShowProtocolController reports 1 or 3.
     */
    private static final CIMValue CIM_MP_ID_PARAMETER_MISSING = new CIMValue(new UnsignedInt32(4096L));
    private static final CIMValue CIM_MP_REQUIRES_NULL_PORTS_PARAMETER = new CIMValue(new UnsignedInt32(4097L));
	

    /**
     * Holds the same object as the inherited cimomHandle, but typed as ProviderCIMOMHandle so that
     * getInternalProvider can be called on it.
     */
    private ProviderCIMOMHandle pcimomHandle;
    /**
     * Provider obtained from the handle in initialize. The "mod" create and delete methods store
     * and remove HPMSA_SCSIProtocolController and HPMSA_AuthorizedPrivilege instances through it.
     */
    private InstanceProvider internalInstanceProvider;

    /**************************************************************************
     * Method: initialize
     *
     * Description:
     *   Configures the provider handle.
     *
     * Parameters:
     *   cimom           : CIMOM handle
     *
     * Returns:
     *   None.
     *
     * Throws:
     *   CIMException on error.
     *
     *************************************************************************/
    public void
    initialize(CIMOMHandle cimom) throws CIMException
    {
        // Both casts throw ClassCastException if the handle passed in is not a
        // ProviderCIMOMHandle.
        this.cimomHandle = (org.snia.wbem.client.ProviderCIMOMHandle)cimom;
        this.pcimomHandle = (org.snia.wbem.client.ProviderCIMOMHandle)cimom;
        this.internalInstanceProvider = pcimomHandle.getInternalProvider();
        
        // The class definition cached here is the template for every instance built by
        // createNewInstance, and its name is the class of every path built by
        // enumerateInstanceNames.
        CIMObjectPath findClass = new CIMObjectPath(PROVIDER_CLASS,
                                                    HPMSA_Common.NAMESPACE);
        this.cimClass = cimomHandle.getClass(findClass, false);
    }
    public synchronized CIMObjectPath[] enumerateInstanceNames(
        CIMObjectPath op,
        CIMClass cc) throws CIMException
    {
		PrintMessage.printMessage(PROVIDER_CLASS + ": We have now entered enumerateInstanceNames.");
		// The native API is queried again on every call, so the result always reflects the current
		// bean list. An empty list gives an empty array.
		Vector beans = HPMSA_NativeAPI.getControllerConfigurationServiceBeans();
		CIMObjectPath[] retArr = new CIMObjectPath[beans.size()];
		
		for(int i = 0; i < beans.size(); i++){
			HPMSA_GenericServiceBean bean = (HPMSA_GenericServiceBean) beans.elementAt(i);
			// The class comes from the cached cimClass and the namespace from the request path;
			// the cc argument is not consulted.
			CIMObjectPath cop = new CIMObjectPath(cimClass.getName(), op.getNameSpace());
			// The four keys added here are the same four that getInstance requires, so a path
			// returned from this method can be passed back to getInstance.
			cop.addKey(SYSTEMCREATIONCLASSNAME, new CIMValue(bean.getSystemCreationClassName()));
			cop.addKey(SYSTEMNAME, new CIMValue(bean.getSystemName()));
			cop.addKey(CREATIONCLASSNAME, new CIMValue(bean.getCreationClassName()));
			cop.addKey(NAME, new CIMValue(bean.getName()));
			retArr[i] = cop;
		}
		
		return retArr;
    }
    
    public CIMInstance getInstance(
        CIMObjectPath op,
        CIMClass cc,
        boolean localOnly) throws CIMException
    {
		// A path must carry exactly four keys. Only the Name key is used later for the lookup, and
		// the other three are checked only by the count.
		if(op == null || op.getKeys() == null || op.getKeys().size() != 4){
			throw new CIMException("CIM_ERR_INVALID_PARAMETER");
		}
    	
	    CIMInstance ci = createNewInstance(op, cc);

		if(localOnly) {
			// localElements trims the instance to the elements defined locally on the class when
			// the caller asks for local properties only.
			ci = ci.localElements();
		}

		return ci;
    }
    

    /**************************************************************************
     * Method: createNewInstance
     *
     * Description:
     *   Create a ControllerConfigurationService instance for the service
     *   whose Name key is given in the object path.
     *
     * Parameters:
     *   op              : CIMObjectPath holding the keys.
     *   cc              : CIMClass of the instance.
     *
     * Returns:
     *   CIMInstance.
     *
     * Throws:
     *   CIMException if the keys are invalid or the service is not found.
     *
     *************************************************************************/
    protected CIMInstance createNewInstance(
        CIMObjectPath op,
        CIMClass cc) throws CIMException
    {
		CIMProperty cp = null;    	
		String nameKey = null;
		
		
	    // The instance is built from the cimClass cached in initialize rather than from the cc
	    // argument.
	    CIMInstance ci = cimClass.newInstance();
	    ci.setNameSpace(op.getNameSpace());
		
    	 // Key names are compared case-insensitively, and a later Name key overwrites an earlier
    	 // one. A key with no value raises NullPointerException, and a non-String Name raises
    	 // ClassCastException. Both become CIM_ERR_INVALID_PARAMETER.
    	 for(Iterator iter = op.getKeys().iterator();iter.hasNext();){
    	 	try {
    	 		cp = ((CIMProperty)iter.next());
				String propName = cp.getName();
				PrintMessage.printMessage("propname"+propName);
				if(propName.equalsIgnoreCase(NAME)){
					nameKey = (String) cp.getValue().getValue();
					PrintMessage.printMessage("Name"+nameKey);
				}
    	 	}catch (NullPointerException npe){
    	 		throw  new CIMException("CIM_ERR_INVALID_PARAMETER");
    	 	}catch (ClassCastException cce){
    	 		throw  new CIMException("CIM_ERR_INVALID_PARAMETER");
    	 	}
    	 }
    	 
		 // Linear search of a fresh bean list for the first bean whose name equals nameKey
		 // exactly, case-sensitively. If no Name key was present, nameKey stays null, nothing
		 // matches, and the result is CIM_ERR_NOT_FOUND.
		 Vector beans = HPMSA_NativeAPI.getControllerConfigurationServiceBeans();
		 HPMSA_GenericServiceBean bean = null;
		 
		 for(int i = 0; i < beans.size(); i++){
		 	HPMSA_GenericServiceBean currentBean = (HPMSA_GenericServiceBean) beans.elementAt(i);
		 	if(currentBean.getName().equals(nameKey)){
		 		bean = currentBean;
		 		break;
		 	}
		 }

		 if(bean == null) {
		     throw  new CIMException("CIM_ERR_NOT_FOUND");
		 }

	    // All five properties come from the matched bean, so the key values returned are the
	    // bean's own and not those the caller supplied.
	    ci.setProperty(SYSTEMCREATIONCLASSNAME, new CIMValue(bean.getSystemCreationClassName()));
		ci.setProperty(SYSTEMNAME, new CIMValue(bean.getSystemName()));
	    ci.setProperty(CREATIONCLASSNAME, new CIMValue(bean.getCreationClassName()));
	    ci.setProperty(ELEMENTNAME, new CIMValue(bean.getElementName()));
	    ci.setProperty(NAME, new CIMValue(bean.getName()));

        return ci;
    }


	/**************************************************************************
	 * Method: invokeMethod
	 *
	 * Description:
	 *   Invokes the method on the instance specified by the object path.
	 *
	 * Parameters:
	 *   op              : CIMObjectPath of the instance.
	 *   methodName      : Name of the method to be invoked.
	 *   inArgs          : Input Params in array of CIMArguments
	 *   outArgs         : Output Params in array of CIMArguments
	 *
	 * Returns:
	 *   CIMValue return code of the method.
	 *
	 * Exceptions:
	 *   org.snia.wbem.cim.CIMException
	 *
	 *************************************************************************/
	public synchronized CIMValue
	invokeMethod(CIMObjectPath op,
			String methodName,
			Vector inArgs,
			Vector outArgs) throws CIMException
	{
		// Method names are matched case-insensitively. The create and delete requests are handled
		// by the "mod" variants, which also keep the stored instances in step with the native
		// state.
		if (methodName.equalsIgnoreCase("CreateProtocolControllerWithPorts"))
		{
			return  createProtocolControllerWithPortsmod(op,inArgs,outArgs);
		}
		else if(methodName.equalsIgnoreCase("DeleteProtocolController"))
		{
			return deleteProtocolControllermod(op, inArgs, outArgs);
		}
		else if(methodName.equalsIgnoreCase("AttachDevice"))
		{
			return attachDevice(op, inArgs, outArgs);
		}
		else if(methodName.equalsIgnoreCase("DetachDevice"))
		{
			return detachDevice(op, inArgs, outArgs);
        }

		// An unknown method name is answered with the inherited METHOD_NOT_SUPPORTED return value
		// rather than an exception.
		return METHOD_NOT_SUPPORTED;
	}
	
	/**
	 * Parses the input arguments, asks the native API about the controller named by the Identity
	 * argument, and then looks for a matching SCSI protocol controller bean. The output
	 * ProtocolController argument is filled on every path after parsing: with real keys on
	 * success, or with "INVALID" keys on failure.
	 */
	private synchronized CIMValue createProtocolControllerWithPorts(CIMObjectPath op, Vector inArgs, Vector outArgs) throws CIMException
	{		
	    CIMProperty cp = null;
		// The SystemName key of the service path is matched against each controller bean's
		// HostSystem further down.
		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();		
	    String elementName = null;
	    int protocol = -1;
	    Vector ports = null;

		String instanceID = null;
		String deviceID = null;

	    try
	    {
		    for (int i = 0; i < inArgs.size (); i++)
			{
		        cp = (CIMProperty)inArgs.elementAt (i);
	            if (null != cp)
	            {
	                String propName = cp.getName ();
	                if (propName.equalsIgnoreCase ("Protocol"))
	                {
	                    // Protocol must arrive as UnsignedInt16. Any other type throws
	                    // ClassCastException, which the generic catch below turns into
	                    // CIM_MP_RETURN_FAILED.
	                    protocol = ((UnsignedInt16)cp.getValue ().getValue ()).intValue();
	                }
	                else if (propName.equalsIgnoreCase ("ElementName"))
	                {
	                    elementName = (String)cp.getValue ().getValue();
	                }
	                else if (propName.equalsIgnoreCase ("Ports"))
	                {
	                    ports = (Vector)cp.getValue ().getValue();
	                }
	                else if (propName.equalsIgnoreCase ("Identity"))
	                {
	                    CIMObjectPath identity = (CIMObjectPath)cp.getValue ().getValue();
	                    instanceID = HPMSA_Common.getValueFromCIMObjectPath(identity, "InstanceID").toString();
						// The device ID is the text after the first colon of InstanceID; for
						// example, "sys1:ABC" gives "ABC". With no colon, indexOf gives -1, so
						// substring(0) keeps the whole string.
						deviceID = instanceID.substring(instanceID.indexOf(":")+1);
	                }
	            }
			}
	    }
	    catch (IllegalArgumentException iae)
	    {
			iae.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
		}
	    catch (Exception ex){
	    	ex.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_FAILED;
	    }

		// The full InstanceID, not the trimmed device ID, is what the native call receives.
		int res = HPMSA_NativeAPI.setShowProtocolController(instanceID);
		
		CIMObjectPath cop = new CIMObjectPath("HPMSA_SCSIProtocolController", op.getNameSpace());
		cop.setHost(op.getHost());
		
	    // On a nonzero native result the output argument still receives a path, but with every key
	    // set to "INVALID".
	    if(res != 0)
	    {
		    cop.addKey("DeviceID", new CIMValue("INVALID"));
			cop.addKey("CreationClassName", new CIMValue("INVALID"));
			cop.addKey("SystemName", new CIMValue("INVALID"));
			cop.addKey("SystemCreationClassName", new CIMValue("INVALID"));
				
	        HPMSA_Common.addCIMProperty(outArgs, "ProtocolController", cop);                        
	                                
	        // Results 1 and 3 map to CIM_MP_ID_PARAMETER_MISSING; any other nonzero result maps to
	        // invalid parameter.
	        if(res == 3 || res == 1)
	        {
	            return CIM_MP_ID_PARAMETER_MISSING;
	        }
	        return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
	    }
		
	    Vector beans = HPMSA_NativeAPI.getSCSIProtocolControllerBeans();
	    HPMSA_SCSIProtocolControllerBean bean = null;

	    for( int i = 0; i < beans.size(); i++)
	    {
		    HPMSA_SCSIProtocolControllerBean currentBean = (HPMSA_SCSIProtocolControllerBean) beans.elementAt(i);
		    // A bean matches only if both its HostSystem equals the SystemName key and its
		    // DeviceID equals the parsed device ID, each compared case-sensitively.
		    if(currentBean.getHostSystem().equals(systemNameKey) && currentBean.getDeviceID().equals(deviceID))
		    {
			    bean = currentBean;
			    break;
		    }
	    }
	    if(bean != null)
	    {
			// DeviceID comes from the input Identity argument, and the other three keys come from
			// the matched bean.
			cop.addKey("DeviceID", new CIMValue(deviceID));
			cop.addKey("CreationClassName", new CIMValue(bean.getCreationClassName()));
			cop.addKey("SystemName", new CIMValue(bean.getSystemName()));
			cop.addKey("SystemCreationClassName", new CIMValue(bean.getSystemCreationClassName()));
				
			HPMSA_Common.addCIMProperty(outArgs, "ProtocolController", cop);

			return METHOD_SUCCESS;
	    }

		// No bean matched, so the caller gets an "INVALID" path and a failure code.
		cop.addKey("DeviceID", new CIMValue("INVALID"));
	    cop.addKey("CreationClassName", new CIMValue("INVALID"));
	    cop.addKey("SystemName", new CIMValue("INVALID"));
	    cop.addKey("SystemCreationClassName", new CIMValue("INVALID"));

	    HPMSA_Common.addCIMProperty(outArgs, "ProtocolController", cop);    

		return HPMSA_Common.CIM_MP_RETURN_FAILED;
	}
	
	/**
	 * Creates the controller without a native call. It finds the array's active controller, stores
	 * a new HPMSA_SCSIProtocolController instance hosted on it, then stores an
	 * HPMSA_AuthorizedPrivilege instance for the same device ID. The stored controller path is
	 * returned in outArgs.
	 */
	private synchronized CIMValue createProtocolControllerWithPortsmod(CIMObjectPath op, Vector inArgs, Vector outArgs) throws CIMException
	{		
	    CIMProperty cp = null;
		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();
		PrintMessage.printMessage("createProtocolControllerWithPortsmod"+systemNameKey);

	    // Default ElementName, used when the caller passes no ElementName argument.
	    String elementName = "SCSI Protocol Controller";
	    int protocol = -1;
	    Vector ports = null;

		String instanceID = null;
		String deviceID = null;
		String controllerName= null;
		 CIMInstance ci =null;
	    try
	    {
		    for (int i = 0; i < inArgs.size (); i++)
			{
		        cp = (CIMProperty)inArgs.elementAt (i);
	            if (null != cp)
	            {
	                String propName = cp.getName ();
	                if (propName.equalsIgnoreCase ("Protocol"))
	                {
	                    protocol = ((UnsignedInt16)cp.getValue ().getValue ()).intValue();
	                }
	                else if (propName.equalsIgnoreCase ("ElementName"))
	                {
	                    elementName = (String)cp.getValue ().getValue();
	                }
	                else if (propName.equalsIgnoreCase ("Ports"))
	                {
	                    ports = (Vector)cp.getValue ().getValue();
	                }
	                else if (propName.equalsIgnoreCase ("Identity"))
	                {
	                    CIMObjectPath identity = (CIMObjectPath)cp.getValue ().getValue ();
	                    instanceID = HPMSA_Common.getValueFromCIMObjectPath(identity, "InstanceID").toString();
						// Same parsing as the non-mod variant. For example, InstanceID "sys1:ABC"
						// yields deviceID "ABC"; that ID becomes the controller's DeviceID and the
						// suffix of the privilege InstanceID.
						deviceID = instanceID.substring(instanceID.indexOf(":")+1);
	                }
	            }
			}
	    }
	    catch (IllegalArgumentException iae)
	    {
			iae.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
		}
	    catch (Exception ex){
	    	ex.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_FAILED;
	    }
	    // find the active controller of the array system
	    CIMObjectPath co = new CIMObjectPath("HPMSA_ArrayController",op.getNameSpace() );
	    // Every array controller is visited. The one kept is the last whose HostArraySystem equals
	    // the SystemName key, ignoring case, and whose ElementName starts with "Active".
	    Enumeration eArraySystems = cimomHandle.enumInstances(co, true);
	    while(eArraySystems.hasMoreElements()) {
			co = (org.snia.wbem.cim.CIMObjectPath) eArraySystems.nextElement();
			String str = cimomHandle.getProperty(co , "HostArraySystem").getValue().toString();
	    	if(str.equalsIgnoreCase(systemNameKey)) {
	    	   if ( cimomHandle.getProperty(co , "ElementName").getValue().toString().startsWith("Active"))
	    	   controllerName = cimomHandle.getProperty(co , "Name").getValue().toString();
	    	 }
	    }
	    // Unlike the argument errors above, a missing active controller is reported by throwing
	    // CIM_ERR_NOT_FOUND rather than by returning a code.
	    if(controllerName==null)	throw  new CIMException("CIM_ERR_NOT_FOUND");	
       	CIMObjectPath pcop= new CIMObjectPath("HPMSA_SCSIProtocolController", op.getNameSpace());
       	pcop.setHost(op.getHost());
       	pcop.addKey("SystemCreationClassName",new CIMValue("HPMSA_ArraySystem") );
       	pcop.addKey("SystemName",new CIMValue(systemNameKey));
       	pcop.addKey("CreationClassName",new CIMValue("HPMSA_SCSIProtocolController"));
       	pcop.addKey("DeviceID",new CIMValue(deviceID));
     	
       	
        // The class definition is looked up through the new controller path so that the instance
        // can be built from it.
        CIMClass hwcimClass = cimomHandle.getClass(pcop, false);
 	    ci = hwcimClass.newInstance();
 	   instanceID = systemNameKey +":"+deviceID;
 	    ci.setProperty("DeviceID", new CIMValue(deviceID));
 	    // OperationalStatus is an array holding the single value 2.
 	    Vector vOpStatus = new Vector();
        UnsignedInt16 uint16 = new UnsignedInt16(2);
        vOpStatus.addElement(uint16);
       	ci.setProperty("OperationalStatus",new CIMValue(vOpStatus));
       	// 0x20 sets MaxUnitsControlled to 32.
       	ci.setProperty("MaxUnitsControlled",new CIMValue(new UnsignedInt16(0x20)));
       	// HostSystem is the Name of the active controller found above.
       	ci.setProperty("HostSystem",new CIMValue(controllerName));
       	ci.setProperty("SystemCreationClassName",new CIMValue("HPMSA_ArraySystem"));
       	ci.setProperty("SystemName",new CIMValue(systemNameKey));
       	ci.setProperty("CreationClassName", new CIMValue("HPMSA_SCSIProtocolController"));
       	ci.setProperty("ElementName",new CIMValue(elementName));
       	// The same marker host string is set on every path handed to the internal provider in this
       	// file, and in detachDevice on paths passed to getProperty.
       	pcop.setHost("$$Not$$Set$$");
       	// The path returned by createInstance replaces the one built here, and that returned path
       	// is what goes back in outArgs.
       	pcop = this.internalInstanceProvider.createInstance(pcop, ci);
       	
      // 	create a new instance of authurized privilege
       	CIMObjectPath apcop= new CIMObjectPath("HPMSA_AuthorizedPrivilege", op.getNameSpace());
       	apcop.setHost(op.getHost());
       	// The privilege InstanceID is "SystemName:DeviceID", for example "sys1:ABC".
       	// deleteProtocolControllermod rebuilds the same string to remove it.
       	String apID = systemNameKey +":"+deviceID;
       	apcop.addKey("InstanceID",new CIMValue(apID));
        CIMClass apcimClass = cimomHandle.getClass(apcop, false);
 	    CIMInstance apci = apcimClass.newInstance();
 	   apci.setProperty("InstanceID", new CIMValue(apID));
 	  apci.setProperty("PrivilegeGranted", new CIMValue(new Boolean(true)));
 	 // Activities holds the two codes 5 and 6.
 	 Vector vActivities = new Vector(2) ;
 	vActivities.addElement(new UnsignedInt16(5));
 	vActivities.addElement(new UnsignedInt16(6));
 	apci.setProperty("Activities", new CIMValue(vActivities));
 	apci.setProperty("ElementName", new CIMValue("Privilege for HBA: "+deviceID));
    // A failure to store the privilege is only printed; the method still reports success and
    // returns the controller path.
    try {
       	apcop.setHost("$$Not$$Set$$");
 		this.internalInstanceProvider.createInstance(apcop, apci);
   	    	

     }catch (CIMException ce){
 		ce.printStackTrace();
 		}   
     HPMSA_Common.addCIMProperty(outArgs, "ProtocolController", pcop);
     return METHOD_SUCCESS;

	}

	/**
	 * Reads the DeviceID of the ProtocolController argument and asks the native API to delete that
	 * controller on the system named in the service path. Native result 4 maps to failed, 3 to
	 * busy, and any other nonzero value to invalid parameter.
	 */
	private synchronized CIMValue deleteProtocolController(CIMObjectPath op,
			Vector inArgs, Vector outArgs) throws CIMException
	{
	    CIMProperty cp = null;
		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();

	    String portWWN = null;
		boolean deleteUnits = false;

	    try
	    {
		    for (int i = 0; i < inArgs.size (); i++)
			{
		        cp = (CIMProperty)inArgs.elementAt (i);
	            if (null != cp)
	            {
	                String propName = cp.getName ();
	                if(propName.equalsIgnoreCase("protocolController"))
	                {
	                    CIMObjectPath protocolControllercop = (CIMObjectPath)cp.getValue().getValue();
	                    portWWN = HPMSA_Common.getValueFromCIMObjectPath(protocolControllercop,"DeviceID").toString();
	                }
	            }
			}
	    }
	    catch (IllegalArgumentException iae)
	    {
			iae.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_FAILED;
		}

	    int res = HPMSA_NativeAPI.deleteProtocolController(systemNameKey, portWWN);

	    if(res != 0)
	    {
		    if(res == 4)
		    {
		        return HPMSA_Common.CIM_MP_RETURN_FAILED;
		    }
		    else if(res == 3)
		    {
		        return CIM_MP_BUSY;
		    }
		    return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
	    }

	    return  METHOD_SUCCESS;
	}
	
	/**
	 * Does the same native delete as deleteProtocolController, then removes the matching stored
	 * controller and privilege instances.
	 */
	private synchronized CIMValue deleteProtocolControllermod(CIMObjectPath op,
			Vector inArgs, Vector outArgs) throws CIMException
	{
	    CIMProperty cp = null;
		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();

	    String portWWN = null;
		boolean deleteUnits = false;
		CIMObjectPath  protocolControllercop=null;
		CIMObjectPath authorizedPrivilege =null;
		
	    try
	    {
		    for (int i = 0; i < inArgs.size (); i++)
			{
		        cp = (CIMProperty)inArgs.elementAt (i);
	            if (null != cp)
	            {
	                String propName = cp.getName ();
	                if(propName.equalsIgnoreCase("protocolController"))
	                {
	                    // The whole path is kept as well as its DeviceID, because it is the path
	                    // passed to deleteInstance once the native delete succeeds.
	                    protocolControllercop = (CIMObjectPath)cp.getValue().getValue();
	                    portWWN = HPMSA_Common.getValueFromCIMObjectPath(protocolControllercop,"DeviceID").toString();
	                }
	            }
			}
	    }
	    catch (IllegalArgumentException iae)
	    {
			iae.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
		}
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
		    return HPMSA_Common.CIM_MP_RETURN_FAILED;
		}

	    // Native result codes map exactly as in deleteProtocolController; on any nonzero result no
	    // stored instance is touched.
	    int res = HPMSA_NativeAPI.deleteProtocolController(systemNameKey, portWWN);

	    if(res != 0)
	    {
		    if(res == 4)
		    {
		        return HPMSA_Common.CIM_MP_RETURN_FAILED;
		    }
		    else if(res == 3)
		    {
		        return CIM_MP_BUSY;
		    }
		    return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
	    }
	   
	    // The controller instance is deleted before the privilege. If the first delete throws, the
	    // second is skipped. Either error is only printed, and the method still returns success.
	    try
	    {
		    protocolControllercop.setHost("$$Not$$Set$$");
	    	this.internalInstanceProvider.deleteInstance(protocolControllercop);
	    	CIMObjectPath acop=new CIMObjectPath("HPMSA_AuthorizedPrivilege", op.getNameSpace());
	    	// Rebuilds the privilege InstanceID "SystemName:DeviceID" in the same form
	    	// createProtocolControllerWithPortsmod used.
	    	acop.addKey("InstanceID",new CIMValue(systemNameKey+ ":"+portWWN));
	    	acop.setHost("$$Not$$Set$$");
	    	this.internalInstanceProvider.deleteInstance(acop);
	    }catch (CIMException ce){
    		ce.printStackTrace();
    	}
     return  METHOD_SUCCESS;
	}

	/**
	 * Passes the DeviceID keys of the ProtocolController and Device path arguments to the native
	 * attach call. There is no try block, so a mistyped argument propagates as a runtime exception
	 * instead of becoming a return code.
	 */
	private synchronized CIMValue attachDevice(CIMObjectPath op, Vector inArgs, 
			Vector outArgs) throws CIMException
	{
	    CIMProperty cp = null;
		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();

		String entry = null;
	    String device = null;

	    for (int i = 0; i < inArgs.size (); i++)
		{
	        cp = (CIMProperty)inArgs.elementAt (i);
            if (null != cp)
            {
                String propName = cp.getName ();
                if (propName.equalsIgnoreCase ("ProtocolController"))
                {
                    CIMObjectPath tempop = (CIMObjectPath)cp.getValue ().getValue();
                    entry = HPMSA_Common.getValueFromCIMObjectPath(tempop, "DeviceID").toString();
                }
                else if (propName.equalsIgnoreCase ("Device"))
                {
                    CIMObjectPath tempop = (CIMObjectPath)cp.getValue ().getValue();
                    device = HPMSA_Common.getValueFromCIMObjectPath(tempop, "DeviceID").toString();
                }
            }
        }

		Vector out = new Vector ();
	    // The native call fills the out vector; its first element is read below only after a zero
	    // result.
	    int res = HPMSA_NativeAPI.attachDevice (systemNameKey, entry, device, out);

	    if(res != 0)
	    {
		    // 4 maps to failed, 3 to busy, 2 to invalid logical device, and any other nonzero
		    // value to invalid parameter.
		    if(res == 4)
	        {
	            return HPMSA_Common.CIM_MP_RETURN_FAILED;
	        }
	        else if(res == 3)
	        {
	            return CIM_MP_BUSY;
	        }
	        else if(res == 2)
	        {
	           return CIM_MP_INVALID_LOGICALDEVICE_INSTANCE;
	        }
	        return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
	    }

	    // The native device number is a decimal string and is returned as uppercase hexadecimal;
	    // for example, "26" becomes "1A". A non-decimal string makes new Long throw
	    // NumberFormatException.
	    String driveNumber = (String)out.elementAt (0);
	    Long dn = new Long (driveNumber);
	    driveNumber = Long.toHexString(dn).toUpperCase();
	    HPMSA_Common.addCIMProperty (outArgs, "DeviceNumber", driveNumber);

	    return METHOD_SUCCESS;
	}

	/**
	 * Unlike attachDevice, this method does not read the argument paths' keys. It reads the
	 * ProtocolController's DeviceID property and the Device's Name property through the CIMOM
	 * handle, then passes them to the native detach call.
	 */
	private synchronized CIMValue detachDevice(CIMObjectPath op, Vector inArgs, 
			Vector outArgs) throws CIMException
	{
	    CIMProperty cp = null;
		String systemNameKey = HPMSA_Common.getValueFromCIMObjectPath(op, "SystemName").toString();

		String entry = null;
	    String device = null;

	    for (int i = 0; i < inArgs.size (); i++)
		{
	        cp = (CIMProperty)inArgs.elementAt (i);
            if (null != cp)
            {
                String propName = cp.getName ();
                if (propName.equalsIgnoreCase ("ProtocolController"))
                {
                    CIMObjectPath tempop = (CIMObjectPath)cp.getValue ().getValue();
                    // The caller's path objects are changed in place: they get the service's
                    // namespace and the marker host before the property read.
                    tempop.setNameSpace(op.getNameSpace());
                    tempop.setHost("$$Not$$Set$$");
                	entry = this.cimomHandle.getProperty(tempop, "DeviceID").getValue().toString();
                }
                else if (propName.equalsIgnoreCase ("Device"))
                {
                    CIMObjectPath tempop = (CIMObjectPath)cp.getValue ().getValue();
                    tempop.setNameSpace(op.getNameSpace());
                    tempop.setHost("$$Not$$Set$$");
                	device = this.cimomHandle.getProperty(tempop, "Name").getValue().toString();
                }
            }
        }

		int res = HPMSA_NativeAPI.detachDevice (systemNameKey, entry, device);

	    if(res != 0)
	    {
		    // Same mapping as attachDevice, with one addition: result 1 returns
		    // CIM_MP_HW_REQUIRES_NULL_DEVICENUMBER.
		    if(res == 4)
	        {
	            return HPMSA_Common.CIM_MP_RETURN_FAILED;
	        }
	        else if(res == 3)
	        {
	            return CIM_MP_BUSY;
	        }
	        else if(res == 2)
	        {
	           return CIM_MP_INVALID_LOGICALDEVICE_INSTANCE;
	        }
	        else if(res == 1)
	        {
	            return CIM_MP_HW_REQUIRES_NULL_DEVICENUMBER;
	        }
	        return HPMSA_Common.CIM_MP_RETURN_INVALID_PARAM;
	    }

	    return METHOD_SUCCESS;
	}


}
