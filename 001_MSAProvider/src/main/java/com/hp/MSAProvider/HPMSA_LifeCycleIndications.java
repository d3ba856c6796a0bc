/*
 * Turns events from a backend poller into CIM lifecycle indications for instance creation,
 * deletion and modification, and delivers them to the CIM object manager. initialize fetches the
 * indication classes and element classes, then starts an EventPollerThread. Its listener sends
 * each event by EventDeviceType to a process method, which sends it by EventQualifier to a
 * propagate method. Each propagate method checks the subscription counter for its class in the
 * static hashtable and builds an object path from a matching HPMSA_NativeAPI bean or from event
 * attributes. It then fetches instances through the stored handle around setNeedsRefresh and
 * passes them to a send method. initialize must run first, because the send methods use the handle
 * and indication classes it stores.
 */
package com.hp.MSAProvider;

import java.util.Hashtable;
import java.util.Vector;

import org.snia.wbem.cim.CIMClass;
import org.snia.wbem.cim.CIMDataType;
import org.snia.wbem.cim.CIMDateTime;
import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMValue;
import org.snia.wbem.cim.UnsignedInt16;
import org.snia.wbem.client.CIMOMHandle;
import org.snia.wbem.client.ProviderCIMOMHandle;

import soulmod.EventListener;
import soulmod.EventPollerThread;
import soulmod.JDevice;

public class HPMSA_LifeCycleIndications {

    /**
     * Subscription records keyed by CIM class name and filled by the static block. A propagate
     * method sends an indication only when the matching counter in the record is nonzero. Nothing
     * in this class changes the counters.
     */
    public static Hashtable hashtable = new Hashtable(5);
    /**
     * Stored by initialize. The propagate methods use it for getInstance and getClass, and the
     * send methods cast it to ProviderCIMOMHandle to deliver events.
     */
    private static CIMOMHandle m_CIMOMHandle = null;

	/**
	 * Guards initialize so the poller thread and indication setup happen at most once per
	 * successful call.
	 */
	private static boolean initialized =false;
    /**
     * Indication class templates fetched once in initialize; each send method calls newInstance on
     * one of them.
     */
    private static CIMClass instCreationClass = null;
    private static CIMClass instDeletionClass = null;
    private static CIMClass instModificationClass = null;

    /**
     * Element classes fetched in initialize, keyed by class name; filled for four of the six
     * classes in hashtable.
     */
    private static Hashtable cimClasses = new Hashtable(10);
	private static Hashtable vDiskTable = new Hashtable();
	private static Hashtable hostPortTable = new Hashtable();
	private static Vector m_CachedStorageUnits = null;

    private static HPMSA_LifeCycleIndications workerThread = null;

	/**
	 * Key property names shared by the object paths and the synthetic deletion instances built
	 * below.
	 */
	private static final String DEVICEID = "DeviceID";
	private static final String SYSTEMCREATIONCLASSNAME = "SystemCreationClassName";
	private static final String SYSTEMNAME = "SystemName";
	private static final String CREATIONCLASSNAME = "CreationClassName";
	private static final String NAME = "Name";

    /**
     * One record per CIM class: which lifecycle kinds it supports, how many subscriptions exist
     * per kind, and the properties whose changes count as modifications.
     */
    public static class LifeCycleIndicationsSubscriptions {
        public String className = null;
        /**
         * Counters start at zero; the propagate methods treat zero as "no subscriber" and skip
         * building the indication.
         */
        public int creationSubscriptions = 0;
        public int deletionSubscriptions = 0;
        public int modificationSubscriptions = 0;

        public boolean creationSupported = false;
        public boolean deletionSupported = false;
        public boolean modificationSupported = false;

        public String[] modifiedProperties = null;
        /**
         * The supported flags and property list are fixed here, and the counters are left at zero.
         */
        public LifeCycleIndicationsSubscriptions(String className,boolean creationSupported,
                            boolean deletionSupported,boolean modificationSupported, String[] modifiedProperties ) {
            this.className = className;
            this.creationSupported = creationSupported;
            this.deletionSupported = deletionSupported;
            this.modificationSupported = modificationSupported;
            this.modifiedProperties = modifiedProperties;
        }
        //returns true if its a supported property
        //returns false only if a property list is available and the
        //check for the property fails.
        //if the properties list is null says false
        //if the input property is null or empty string says true
        boolean isSupportedProperty(String property) {

            // trim() makes a whitespace-only name such as "  " count as empty, so it is accepted.
            if(property == null || property.trim().length() == 0)
                return true;

            if(modifiedProperties == null)
                return false;

            // The match ignores case: with {"OperationalStatus"}, "operationalstatus" returns true
            // and "Name" returns false. Every element must be non-null, since equalsIgnoreCase is
            // called on each.
            for(int i=0;i < modifiedProperties.length;i++) {
                if(modifiedProperties[i].equalsIgnoreCase(property))
                    return true;
            }

            return false;
        }

        public String toString() {
            return "\nClassName:" + className + "\nCreationSubscription:" + creationSubscriptions +
            "\ndeletionSubscriptions:" +deletionSubscriptions + "\nmodificationSubscriptions:" + modificationSubscriptions +
            "\ncreationSupported:" + creationSupported + "\ndeletionSupported:" + deletionSupported +
            "\nmodificationSupported:" + modificationSupported + "\nmodifiedProperties:" +
            modifiedProperties;
        }
    }

    static {
        // One array instance is passed to every entry below, so changing its contents changes the
        // property list of all six classes.
        String[] propertiesSupported = {"OperationalStatus"};
        // ArraySystem and StorageVolume support all three kinds. FCPort supports only
        // modification. DiskDrive, StoragePool and SCSIProtocolController support creation and
        // deletion.
        hashtable.put("HPMSA_ArraySystem", new LifeCycleIndicationsSubscriptions("HPMSA_ArraySystem",true,true,
                                    true,
                                    propertiesSupported));

        hashtable.put("HPMSA_StorageVolume", new LifeCycleIndicationsSubscriptions("HPMSA_StorageVolume",true,true,
                                    true,
                                    propertiesSupported));

        hashtable.put("HPMSA_FCPort", new LifeCycleIndicationsSubscriptions("HPMSA_FCPort",false,false,
                                    true,
                                    propertiesSupported));

        hashtable.put("HPMSA_DiskDrive", new LifeCycleIndicationsSubscriptions("HPMSA_DiskDrive",true,true,
                                    false,
                                    propertiesSupported));

        hashtable.put("HPMSA_StoragePool", new LifeCycleIndicationsSubscriptions("HPMSA_StoragePool",
                                true,true,
                                false,
                                propertiesSupported));

        hashtable.put("HPMSA_SCSIProtocolController", new LifeCycleIndicationsSubscriptions("HPMSA_SCSIProtocolController",
                                true,true,
                                false,
                                propertiesSupported));
    }

    /**
     * Private constructor; every member is static, so callers use the class directly.
     */
    private HPMSA_LifeCycleIndications() {
	}

	/**
	 * Returns the event attribute, or the literal "No Value" when it is absent. This way the
	 * callers' equals tests against "new", "Status" and other strings just fail and never see
	 * null.
	 */
	private static String getValue(JDevice event, String key)
	{
		if(event.hasAttribute(key))
		{
			return event.getValueFor(key);
		}
		return new String("No Value");
	}

	/*
	* starts the backend polling for events
	*/

	public static void initialize(CIMOMHandle cimomHandle) throws CIMException{

        // The flag is set only after every getClass call has succeeded, so a call that threw
        // partway through can be retried.
        if (!initialized)
		{
			// The handle is stored before the getClass calls, so if one of them throws, the handle
			// stays set while initialized stays false.
			m_CIMOMHandle = cimomHandle;

			instCreationClass = cimomHandle.getClass(new
								CIMObjectPath("HPMSA_InstCreation", HPMSA_Common.NAMESPACE), false);
			instDeletionClass = cimomHandle.getClass(new
								CIMObjectPath("HPMSA_InstDeletion", HPMSA_Common.NAMESPACE), false);
			instModificationClass = cimomHandle.getClass(new
								CIMObjectPath("HPMSA_InstModification", HPMSA_Common.NAMESPACE), false);

			// Only the four element classes used by the modification methods are cached;
			// StoragePool and SCSIProtocolController are not fetched.
			cimClasses.put("HPMSA_StorageVolume", cimomHandle.getClass(new
								CIMObjectPath("HPMSA_StorageVolume", HPMSA_Common.NAMESPACE), false));
			cimClasses.put("HPMSA_ArraySystem", cimomHandle.getClass(new
								CIMObjectPath("HPMSA_ArraySystem", HPMSA_Common.NAMESPACE), false));
			cimClasses.put("HPMSA_FCPort", cimomHandle.getClass(new
								CIMObjectPath("HPMSA_FCPort", HPMSA_Common.NAMESPACE), false));
			cimClasses.put("HPMSA_DiskDrive", cimomHandle.getClass(new
								CIMObjectPath("HPMSA_DiskDrive", HPMSA_Common.NAMESPACE), false));

            // Set before the poller starts, so a later call returns at once and never starts a
            // second thread.
            initialized = true;
			// The root device from the native API is what the poller watches for events.
			JDevice rootDevice = HPMSA_NativeAPI.getRootDevice();
			// The poller runs on its own thread and calls NewEvent for each event. NewEvent locks
			// the listener object, while the process methods it calls lock the class.
			Thread eventThread =
	            new Thread(
	                    new EventPollerThread(rootDevice,
	                            new EventListener() {
	                                public synchronized void NewEvent(JDevice Event) {
									// Logs the qualifier and device type of every event before
									// dispatching it.
									System.out.println("New Event received..."+
													getValue(Event, "EventQualifier") + "   type "+
														getValue(Event, "EventDeviceType"));
									// Only "logicaldrive", "arraycontroller" and "physicaldrive"
									// are handled. Any other type, including the "No Value"
									// default, is dropped without a cache refresh.
									String eventDevice = getValue(Event, "EventDeviceType");
									if(eventDevice.equals("logicaldrive"))
									{
										processLogicalDriveEvent(Event);
									}
									else if(eventDevice.equals("arraycontroller"))
									{
										processArrayEvent(Event);
									}
									else if (eventDevice.equals("physicaldrive"))
									{
										processPhysicalDriveEvent(Event);
									}

								}
	                            }, 180L, -1L));

	        // The thread is started after all classes are fetched, so the send methods called from
	        // it find their indication classes set.
	        eventThread.start();

			//Tell provider infra that we are capable of handling Lifecycle Indications
			HPMSA_NativeAPI.setIndicationsActive();
		}
	}

	/**
	 * Dispatches volume events on EventQualifier: "new" creates, "changed" modifies and "deleted"
	 * deletes. Any other qualifier is ignored and does not even mark the cache for refresh.
	 */
	private static synchronized void processLogicalDriveEvent(JDevice event)
	{
			String eventType = getValue(event, "EventQualifier");
			if(eventType.equals("new"))
			{
				propagateVdiskCreationIndication(event);
			}
			else if(eventType.equals("changed"))
			{
				propagateVdiskModificationIndication(event);
			}
			else if (eventType.equals("deleted"))
			{
				propagateVdiskDeletionIndication(event);
			}
	}
	/**
	 * Same three-way dispatch as for volumes, applied to array controller events.
	 */
	private static synchronized void processArrayEvent(JDevice event)
	{
			String eventType = getValue(event, "EventQualifier");
			if(eventType.equals("new"))
			{
				propagateArraySystemCreationIndication(event);
			}
			else if(eventType.equals("changed"))
			{
				propagateArraySystemModificationIndication(event);
			}
			else if ( eventType.equals("deleted"))
			{
				propagateArraySystemDeletionIndication(event);
			}
	}
	/**
	 * Same three-way dispatch, applied to physical drive events.
	 */
	private static synchronized void processPhysicalDriveEvent(JDevice event)
	{
			String eventType = getValue(event, "EventQualifier");
			if(eventType.equals("new"))
			{
				propagatePdiskCreationIndication(event);
			}
			else if(eventType.equals("changed"))
			{
				propagatePdiskModificationIndication(event);
			}
			else if (eventType.equals("deleted"))
			{
				propagatePdiskDeletionIndication(event);
			}
	}
	/**
	 * Handles only AttributeName "Status". Any other attribute returns without calling
	 * setNeedsRefresh. The volume is read once before and once after the cache is invalidated,
	 * which gives the previous and current states.
	 */
	private static synchronized void propagateVdiskModificationIndication(JDevice event)
	{
		String eventClass = getValue(event, "AttributeName");
		//we support only the modification of  Opstatus status
		if(eventClass.equals("Status"))
		{
			LifeCycleIndicationsSubscriptions vDiskSubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_StorageVolume");

			// Without modification subscribers the method only marks the cache for refresh.
			if(vDiskSubScr != null && vDiskSubScr.modificationSubscriptions != 0)
			{
				//propagate the indication
				// Form a CIMObjectPath for the storage volume instance
				CIMObjectPath cop = new CIMObjectPath("HPMSA_StorageVolume",
											  HPMSA_Common.NAMESPACE);
				CIMInstance oldInstance = null;

				// fill the CIMObjectPath with the key properties
				boolean bFound = false;
				// The event's UniqueID is compared with each bean's getModUniqueID. The first
				// match adds all four key properties. If none matches, the path has no keys, and
				// whatever getInstance returns or throws for it decides the outcome.
				Vector beans = HPMSA_NativeAPI.getStorageVolumeBeans();
				for (int vs = 0; vs < beans.size(); vs++)
				{
					HPMSA_StorageVolumeBean vb = (HPMSA_StorageVolumeBean) beans.elementAt(vs);
					//do the comparison..
					if(getValue(event, "UniqueID").equals(vb.getModUniqueID()))
					{
						cop.addKey(CREATIONCLASSNAME, new CIMValue(vb.getCreationClassName()));
						cop.addKey(DEVICEID, new CIMValue(vb.getDeviceID()));
						cop.addKey(SYSTEMCREATIONCLASSNAME, new CIMValue(vb.getSystemCreationClassName()));
						cop.addKey(SYSTEMNAME, new CIMValue(vb.getSystemName()));
						//found a match break out;
						bFound = true;
					}
					// Stops at the first matching bean, so later duplicates with the same id are
					// ignored.
					if(bFound)
					{
						break;
					}
				}

				try{
					// Read before setNeedsRefresh so it can serve as the previous instance. An
					// exception is only logged and leaves oldInstance null.
					oldInstance = m_CIMOMHandle.getInstance(cop, false);
				}
				catch (Exception e)
				{
					System.out.println("Exception: "+e);
				}

				// invalidate the cache
				HPMSA_NativeAPI.setNeedsRefresh();

				// now get the refreshed instance
				CIMInstance newInstance = null;
				try{
					// Read after invalidation, so it serves as the current instance.
					newInstance = m_CIMOMHandle.getInstance(cop, false);
				}
				catch (Exception e)
				{
					System.out.println("Exception: "+e);
				}
				CIMClass vcls = (CIMClass) cimClasses.get("HPMSA_StorageVolume");

				//Issue the CIM Indications
				if(newInstance != null) newInstance.setNameSpace(HPMSA_Common.NAMESPACE);
				// sendModificationIndication sends nothing unless both instances are non-null, so
				// a failure in either read drops the indication.
				if(oldInstance != null) oldInstance.setNameSpace(HPMSA_Common.NAMESPACE);
				sendModificationIndication(oldInstance, newInstance);
			}
			else
			{
				//just reset the flag
				HPMSA_NativeAPI.setNeedsRefresh();
			}
		}
	}

	/**
	 * A deleted volume can no longer be looked up, so a synthetic instance is built from event
	 * attributes. The cache is marked for refresh whether or not anyone is subscribed.
	 */
	private static synchronized void propagateVdiskDeletionIndication(JDevice event)
	{
		LifeCycleIndicationsSubscriptions vDiskSubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_StorageVolume");
		CIMInstance oldInstance = null;
		//we need to set the needsrefresh flag to force the provider to refresh..
		HPMSA_NativeAPI.setNeedsRefresh();

		if(vDiskSubScr != null && vDiskSubScr.deletionSubscriptions != 0)
		{
			//propagate the indication
			// Form a CIMObjectPath for the storage volume instance
			CIMObjectPath cop = new CIMObjectPath("HPMSA_StorageVolume",
										  HPMSA_Common.NAMESPACE);

			//Now we need to create a CIMInstance and send this to indicate deletion.
			try{
			//Since the volume is deleted, look up the array name from the array system beans
			String nodeId = "UNKNOWN";
			// Finds the owning array by checking whether the bean's getModUniqueID starts with the
			// event's NodeUniqueID. The first match wins, and with no match the name stays
			// "UNKNOWN".
			Vector beans = HPMSA_NativeAPI.getArraySystemBeans();
			for(int i = 0;i < beans.size();i++){
				String arrayUniqueID = getValue(event, "NodeUniqueID");
				HPMSA_ArrayBean temp = (HPMSA_ArrayBean)beans.elementAt(i);
				if(temp.getModUniqueID().startsWith(arrayUniqueID))
				{
					//fill the details
					nodeId = temp.getName();
					break;
				}
			}		
				
				CIMClass cls =  m_CIMOMHandle.getClass(cop, false);
				oldInstance = cls.newInstance();

				// DeviceID is the array name, "-LD", then LogicalDriveNumber: array "ArrayA" with
				// drive number "3" gives "ArrayA-LD3", or "UNKNOWN-LD3" when no array matched.
				String deviceId = new String(nodeId + "-" + "LD" + getValue(event,"LogicalDriveNumber"));
				oldInstance.setProperty(CREATIONCLASSNAME, new CIMValue("HPMSA_StorageVolume"));
				oldInstance.setProperty(DEVICEID, new CIMValue(deviceId));
				oldInstance.setProperty(SYSTEMCREATIONCLASSNAME, new CIMValue("HPMSA_ArraySystem"));
				oldInstance.setProperty(SYSTEMNAME, new CIMValue(nodeId));
				
				// Name comes from VolumeUniqueID, and NameFormat is set to 2 as an unsigned 16-bit
				// value.
				oldInstance.setProperty(NAME, new CIMValue(getValue(event, "VolumeUniqueID")));
				oldInstance.setProperty("NameFormat", new CIMValue(new UnsignedInt16(2)));
			}
			catch(Exception e)
			{
				// If getClass fails, oldInstance stays null and nothing is sent. If a later
				// setProperty throws, the partly filled instance is still sent.
				System.out.println("Exception: "+e);
			}

			//Issue the CIM Indications
			System.err.println("HPMSA_LifeCycleIndications:sending the vdisk instance deletion indication ");
			if(oldInstance != null)
			{
				sendDeletionIndication(oldInstance);
			}
		}
	}
    /**
     * On creation the refresh is requested before the beans are read, so the lookup can see the
     * new volume. If nobody is subscribed, only the refresh happens.
     */
    private static synchronized void propagateVdiskCreationIndication(JDevice event)
	{

		LifeCycleIndicationsSubscriptions vDiskSubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_StorageVolume");
		if(vDiskSubScr != null && vDiskSubScr.creationSubscriptions != 0)
		{
			//propagate the indication
			// Form a CIMObjectPath for the storage volume instance
			CIMObjectPath cop = new CIMObjectPath("HPMSA_StorageVolume",
										  HPMSA_Common.NAMESPACE);
			//we need to set the needsrefresh flag to force the provider to refresh..
			HPMSA_NativeAPI.setNeedsRefresh();

			CIMInstance newVolInstance = null;

			// fill the CIMObjectPath with the key properties
			Vector beans = HPMSA_NativeAPI.getStorageVolumeBeans();
			boolean bFound = false;
			// Same UniqueID to getModUniqueID match as in the volume modification path; the first
			// matching bean supplies the four keys.
			for (int vs = 0; vs < beans.size(); vs++)
			{
				HPMSA_StorageVolumeBean vb = (HPMSA_StorageVolumeBean) beans.elementAt(vs);
				//do the comparison..
				if(getValue(event, "UniqueID").equals(vb.getModUniqueID()))
				{
					cop.addKey(CREATIONCLASSNAME, new CIMValue(vb.getCreationClassName()));
					cop.addKey(DEVICEID, new CIMValue(vb.getDeviceID()));
					cop.addKey(SYSTEMCREATIONCLASSNAME, new CIMValue(vb.getSystemCreationClassName()));
					cop.addKey(SYSTEMNAME, new CIMValue(vb.getSystemName()));
					//found a match break out;
					bFound = true;
				}
				if(bFound)
				{
					break;
				}
			}
			try{
				// A failed lookup is logged and leaves the instance null, which
				// sendCreationIndication ignores.
				newVolInstance = m_CIMOMHandle.getInstance(cop, false);
			}
			catch (Exception e)
			{
				System.out.println("Exception: "+e);
			}

			//Issue the CIM Indications
			System.err.println("HPMSA_LifeCycleIndications:sending the vdisk instance creation indication ");
			if(newVolInstance != null) newVolInstance.setNameSpace(HPMSA_Common.NAMESPACE);
			sendCreationIndication(newVolInstance);
		}
		else
		{
			//just reset the flag
			HPMSA_NativeAPI.setNeedsRefresh();
		}
	}
		
	/**
	 * Same before and after read pattern as the volume modification path, applied to disk drive
	 * beans, and likewise limited to AttributeName "Status".
	 */
	private static synchronized void propagatePdiskModificationIndication(JDevice event)
	{
		String eventClass = getValue(event, "AttributeName");
		//we support only the modification of PhysicalDrives Opstatus status
		if(eventClass.equals("Status"))
		{
			LifeCycleIndicationsSubscriptions vPhysicalDiskSubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_DiskDrive");

			// The check uses the HPMSA_DiskDrive modification counter. With no subscribers, only
			// the cache is marked for refresh.
			if(vPhysicalDiskSubScr != null && vPhysicalDiskSubScr.modificationSubscriptions != 0)
			{
				//propagate the indication
				// Form a CIMObjectPath for the disk drive instance
				CIMObjectPath cop = new CIMObjectPath("HPMSA_DiskDrive",
											  HPMSA_Common.NAMESPACE);
				CIMInstance oldDiskInstance = null;		
				Vector beans = HPMSA_NativeAPI.getDiskDriveBeans();
				boolean bFound = false;
				// Disk beans are matched on the event's UniqueID against getModUniqueID, and the
				// first match supplies the four keys.
				for (int vs = 0; vs < beans.size(); vs++)
				{
					HPMSA_DiskDriveBean vb = (HPMSA_DiskDriveBean) beans.elementAt(vs);
					//do the comparison..
					if(getValue(event, "UniqueID").equals(vb.getModUniqueID()))
					{
						cop.addKey(CREATIONCLASSNAME, new CIMValue(vb.getCreationClassName()));
						cop.addKey(DEVICEID, new CIMValue(vb.getDeviceID()));
						cop.addKey(SYSTEMCREATIONCLASSNAME, new CIMValue(vb.getSystemCreationClassName()));
						cop.addKey(SYSTEMNAME, new CIMValue(vb.getSystemName()));
						//found a match break out;
						bFound = true;
					}
					if(bFound)
					{
						break;
					}
				}
				try{
					// The old disk state is read before setNeedsRefresh, and the new state after
					// it.
					oldDiskInstance = m_CIMOMHandle.getInstance(cop, false);
				}
				catch (Exception e)
				{
					System.out.println("Exception: "+e);
				}

				// invalidate the cache
				HPMSA_NativeAPI.setNeedsRefresh();

				// now get the refreshed instance
				CIMInstance newDiskInstance = null;
				try{
					newDiskInstance = m_CIMOMHandle.getInstance(cop, false);
				}
				catch (Exception e)
				{
					System.out.println("Exception: "+e);
				}
				CIMClass vcls = (CIMClass) cimClasses.get("HPMSA_StorageVolume");
				if(newDiskInstance != null) newDiskInstance.setNameSpace(HPMSA_Common.NAMESPACE);
				if(oldDiskInstance != null) oldDiskInstance.setNameSpace(HPMSA_Common.NAMESPACE);
				//Issue the CIM Indications
				sendModificationIndication(oldDiskInstance, newDiskInstance);
			}
			else
			{
				//just reset the flag
				HPMSA_NativeAPI.setNeedsRefresh();
			}
		}
	}

	/**
	 * Builds a synthetic disk instance from event attributes, since the deleted disk cannot be
	 * looked up. The cache is marked for refresh before the subscriber check.
	 */
	private static synchronized void propagatePdiskDeletionIndication(JDevice event)
	{
		LifeCycleIndicationsSubscriptions vPhysicalDiskSubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_DiskDrive");
		CIMInstance oldInstance = null;
		//we need to set the needsrefresh flag to force the provider to refresh..
		HPMSA_NativeAPI.setNeedsRefresh();

		if(vPhysicalDiskSubScr != null && vPhysicalDiskSubScr.deletionSubscriptions != 0)
		{
			//propagate the indication
			// Form a CIMObjectPath for the disk drive instance
			CIMObjectPath cop = new CIMObjectPath("HPMSA_DiskDrive",
										  HPMSA_Common.NAMESPACE);
			
			//Now we need to create a CIMInstance and send this to indicate deletion.
			try{
				//Since the physical disk is deleted, look up the array name from the array system beans
				String nodeId = "UNKNOWN";
				String diskId = getValue(event, "DriveNumber");
				String arrayUniqueID = getValue(event, "NodeUniqueID");
				Vector beans = HPMSA_NativeAPI.getArraySystemBeans();
				// Prefix match of the array bean's getModUniqueID against NodeUniqueID, defaulting
				// to "UNKNOWN" when no bean matches.
				for(int i = 0;i < beans.size();i++){
					HPMSA_ArrayBean temp = (HPMSA_ArrayBean)beans.elementAt(i);
					if(temp.getModUniqueID().startsWith(arrayUniqueID))
					{
						//fill the details
						nodeId = temp.getName();
						break;
					}
				}		
				
				CIMClass cls =  m_CIMOMHandle.getClass(cop, false);
				oldInstance = cls.newInstance();
				
				// Disk DeviceID joins the array name and DriveNumber with a colon: "ArrayA" and
				// drive "5" give "ArrayA:5". Volumes use "-LD" instead.
				String deviceId = new String(nodeId + ":" + diskId);
				oldInstance.setProperty(CREATIONCLASSNAME, new CIMValue("HPMSA_DiskDrive"));
				oldInstance.setProperty(DEVICEID, new CIMValue(deviceId));
				oldInstance.setProperty(SYSTEMCREATIONCLASSNAME, new CIMValue("HPMSA_ArraySystem"));
				oldInstance.setProperty(SYSTEMNAME, new CIMValue(nodeId));
			}
			catch(Exception e)
			{
				System.out.println("Exception: "+e);
			}

			//Issue the CIM Indications
			System.err.println("HPMSA_LifeCycleIndications:sending the Pdisk instance deletion indication ");
			if(oldInstance != null) oldInstance.setNameSpace(HPMSA_Common.NAMESPACE);
			// A null instance here, after a failed getClass, is dropped inside
			// sendDeletionIndication.
			sendDeletionIndication(oldInstance);
		}
	}
    /**
     * On creation the refresh comes before the bean lookup. If nobody is subscribed, only the
     * refresh happens.
     */
    private static synchronized void propagatePdiskCreationIndication(JDevice event)
	{

		LifeCycleIndicationsSubscriptions vPhysicalDiskSubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_DiskDrive");
		if(vPhysicalDiskSubScr != null && vPhysicalDiskSubScr.creationSubscriptions != 0)
		{
			//propagate the indication
			// Form a CIMObjectPath for the disk drive instance
			CIMObjectPath cop = new CIMObjectPath("HPMSA_DiskDrive",
										  HPMSA_Common.NAMESPACE);
			//we need to set the needsrefresh flag to force the provider to refresh..
			HPMSA_NativeAPI.setNeedsRefresh();

			CIMInstance newDiskInstance = null;

			// fill the CIMObjectPath with the key properties
			Vector beans = HPMSA_NativeAPI.getDiskDriveBeans();
			boolean bFound = false;
			// Disk beans are matched on UniqueID, and the first match supplies the four key
			// properties.
			for (int vs = 0; vs < beans.size(); vs++)
			{
				HPMSA_DiskDriveBean vb = (HPMSA_DiskDriveBean) beans.elementAt(vs);
				//do the comparison..
				if(getValue(event, "UniqueID").equals(vb.getModUniqueID()))
				{
					cop.addKey(CREATIONCLASSNAME, new CIMValue(vb.getCreationClassName()));
					cop.addKey(DEVICEID, new CIMValue(vb.getDeviceID()));
					cop.addKey(SYSTEMCREATIONCLASSNAME, new CIMValue(vb.getSystemCreationClassName()));
					cop.addKey(SYSTEMNAME, new CIMValue(vb.getSystemName()));
					//found a match break out;
					bFound = true;
				}
				if(bFound)
				{
					break;
				}
			}

			try{
				newDiskInstance = m_CIMOMHandle.getInstance(cop, false);
			}
			catch (Exception e)
			{
				System.out.println("Exception: "+e);
			}
			//Issue the CIM Indications
			System.err.println("HPMSA_LifeCycleIndications:sending the Pdisk instance creation indication ");
			if(newDiskInstance != null) newDiskInstance.setNameSpace(HPMSA_Common.NAMESPACE);
			sendCreationIndication(newDiskInstance);
		}
		else
		{
			//just reset the flag
			HPMSA_NativeAPI.setNeedsRefresh();
		}
	}
	
	/**
	 * Handles only AttributeName "Status". Arrays are matched by comparing the event's
	 * SubsystemNodeName with the bean's getName, and the path uses two keys: CreationClassName and
	 * Name.
	 */
	private static synchronized void propagateArraySystemModificationIndication(JDevice event)
	{
		String eventClass = getValue(event, "AttributeName");
		//we support only the modification of  Opstatus status
		if(eventClass.equals("Status"))
		{
			LifeCycleIndicationsSubscriptions arraySubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_ArraySystem");

			if(arraySubScr != null && arraySubScr.modificationSubscriptions != 0)
			{
				//propagate the indication
				// Form a CIMObjectPath for the array system instance
				CIMObjectPath cop = new CIMObjectPath("HPMSA_ArraySystem",
											  HPMSA_Common.NAMESPACE);
				CIMInstance oldArrayInstance = null;
				Vector beans = HPMSA_NativeAPI.getArraySystemBeans();
				boolean bFound = false;
				for (int vs = 0; vs < beans.size(); vs++)
				{
					HPMSA_ArrayBean vb = (HPMSA_ArrayBean) beans.elementAt(vs);
					//do the comparison..
					if(getValue(event, "SubsystemNodeName").equals(vb.getName()))
					{
						cop.addKey(CREATIONCLASSNAME, new CIMValue(vb.getCreationClassName()));
						cop.addKey(NAME, new CIMValue(vb.getName()));
						//found a match break out;
						bFound = true;
					}
					// The first bean whose name matches ends the search.
					if(bFound)
					{
						break;
					}
				}
				
				try{
					// The previous array state is read before the cache is invalidated, and the
					// current state after it.
					oldArrayInstance = m_CIMOMHandle.getInstance(cop, false);
				}
				catch (Exception e)
				{
					System.out.println("Exception: "+e);
				}

				// invalidate the cache
				HPMSA_NativeAPI.setNeedsRefresh();

				// now get the refreshed instance
				CIMInstance newArrayInstance = null;
				try{
					newArrayInstance = m_CIMOMHandle.getInstance(cop, false);
				}
				catch (Exception e)
				{
					System.out.println("Exception: "+e);
				}
				CIMClass arraySystemClass = (CIMClass) cimClasses.get("HPMSA_ArraySystem");

				//Issue the CIM Indications
				if(newArrayInstance != null) newArrayInstance.setNameSpace(HPMSA_Common.NAMESPACE);
				if(oldArrayInstance != null) oldArrayInstance.setNameSpace(HPMSA_Common.NAMESPACE);
				// Sent only when both reads succeeded, as checked inside
				// sendModificationIndication.
				sendModificationIndication(oldArrayInstance, newArrayInstance);
			}
			else
			{
				//just reset the flag
				HPMSA_NativeAPI.setNeedsRefresh();
			}
		}
	}
	/**
	 * The deleted array is identified only by the event's WWN, which becomes its Name. No bean
	 * lookup is made, and the cache is marked for refresh before the subscriber check.
	 */
	private static synchronized void propagateArraySystemDeletionIndication(JDevice event)
	{
		LifeCycleIndicationsSubscriptions arraySubScr = (LifeCycleIndicationsSubscriptions) hashtable.get("HPMSA_ArraySystem");
		//we need to set the needsrefresh flag to force the provider to refresh..
		HPMSA_NativeAPI.setNeedsRefresh();

		if(arraySubScr != null && arraySubScr.deletionSubscriptions != 0)
		{
			// Form a CIMObjectPath for the array system instance
			String className = "HPMSA_ArraySystem";
			CIMObjectPath cop = new CIMObjectPath(className,  HPMSA_Common.NAMESPACE);
			CIMInstance oldInstance = null;

			try{
				// The class fetched here is the template for the synthetic instance. A failure
				// leaves oldInstance null, and then no indication is sent.
				CIMClass cls =  m_CIMOMHandle.getClass(cop, false);
				oldInstance = cls.newInstance();

				String name = getValue(event, "WWN");

				oldInstance.setProperty(CREATIONCLASSNAME, new CIMValue(className));
				oldInstance.setProperty(NAME, new CIMValue(name));

			}
			catch(Exception e)
			{	
				System.out.println("Exception: "+e);
			}

			//Issue the CIM Indications
			System.err.println("HPMSA_LifeCycleIndications:sending the array system instance deletion indication ");
			if(oldInstance != null) oldInstance.setNameSpace(HPMSA_Common.NAMESPACE);
			sendDeletionIndication(oldInstance);
		}
	}
	/**
	 * On creation the refresh is requested before the array beans are read. If nobody is
	 * subscribed, only the refresh happens.
	 */
	private static synchronized void propagateArraySystemCreationIndication(JDevice event)
	{

		LifeCycleIndicationsSubscriptions arraySubScr = (LifeCycleIndicationsSubscriptions) hashtable.get(
                                                        "HPMSA_ArraySystem");
		if(arraySubScr != null && arraySubScr.creationSubscriptions != 0)
		{
			//propagate the indication
			// Form a CIMObjectPath for the array system instance
			CIMObjectPath cop = new CIMObjectPath("HPMSA_ArraySystem",
										  HPMSA_Common.NAMESPACE);
			//we need to set the needsrefresh flag to force the provider to refresh..
			HPMSA_NativeAPI.setNeedsRefresh();
			CIMInstance newArrayInstance = null;

			// fill the CIMObjectPath with the key properties
			Vector beans = HPMSA_NativeAPI.getArraySystemBeans();
			boolean bFound = false;
			// Arrays are matched by SubsystemNodeName against getName, and the first match
			// supplies both key properties.
			for (int vs = 0; vs < beans.size(); vs++)
			{
				HPMSA_ArrayBean vb = (HPMSA_ArrayBean) beans.elementAt(vs);
				//do the comparison..
				if(getValue(event, "SubsystemNodeName").equals(vb.getName()))
				{
					cop.addKey(CREATIONCLASSNAME, new CIMValue(vb.getCreationClassName()));
					cop.addKey(NAME, new CIMValue(vb.getName()));
					//found a match break out;
					bFound = true;
				}
				if(bFound)
				{
					break;
				}
			}
			try{
				// A failed lookup is logged and leaves the instance null, so no creation
				// indication is sent.
				newArrayInstance = m_CIMOMHandle.getInstance(cop, false);
			}
			catch (Exception e)
			{
				System.out.println("Exception: "+e);
			}

			//Issue the CIM Indications
			System.err.println("HPMSA_LifeCycleIndications:sending the array instance creation indication ");
			if(newArrayInstance != null) newArrayInstance.setNameSpace(HPMSA_Common.NAMESPACE);
			sendCreationIndication(newArrayInstance);
		}
		else
		{
			//just reset the flag
			HPMSA_NativeAPI.setNeedsRefresh();
		}
	}

	/**
	 * Needs both instances; if either is null, nothing is sent. The indication carries a new
	 * CIMDateTime as indicationtime, the current instance as sourceinstance and the previous one
	 * as previousinstance, both embedded with data type code 43.
	 */
	private static synchronized void sendModificationIndication(CIMInstance
		previousCIMInstance, CIMInstance currentCIMInstance) {

		if( (currentCIMInstance != null) && (previousCIMInstance != null))
		{

			CIMInstance ci = instModificationClass.newInstance();
			ci.setNameSpace(HPMSA_Common.NAMESPACE);
			ci.setProperty("indicationtime", new CIMValue(new CIMDateTime()));
			ci.setProperty("sourceinstance",
				new CIMValue(currentCIMInstance, new CIMDataType(43)));
			ci.setProperty("previousinstance",
				new CIMValue(previousCIMInstance, new CIMDataType(43)));

			((ProviderCIMOMHandle)m_CIMOMHandle).deliverEvent(HPMSA_Common.NAMESPACE, ci);
		}
	}

	/**
	 * Wraps the removed instance as sourceinstance of a deletion indication with a new timestamp.
	 * A null argument sends nothing.
	 */
	private static synchronized void sendDeletionIndication(CIMInstance previousCIMInstance) {

		if(previousCIMInstance != null)
		{
			CIMInstance ci = instDeletionClass.newInstance();
			ci.setNameSpace(HPMSA_Common.NAMESPACE);
			ci.setProperty("indicationtime", new CIMValue(new CIMDateTime()));
			ci.setProperty("sourceinstance", new CIMValue(previousCIMInstance, new CIMDataType(43)));

			((ProviderCIMOMHandle)m_CIMOMHandle).deliverEvent(HPMSA_Common.NAMESPACE, ci);
		}
	}

	/**
	 * Wraps the new instance as sourceinstance of a creation indication with a new timestamp. A
	 * null argument, as left by a failed lookup, sends nothing.
	 */
	private static synchronized void sendCreationIndication(CIMInstance newCIMInstance)
	{
			if(newCIMInstance != null)
			{

				CIMInstance ci = instCreationClass.newInstance();
				ci.setNameSpace(HPMSA_Common.NAMESPACE);
				ci.setProperty("indicationtime", new CIMValue(new CIMDateTime()));
				ci.setProperty("sourceinstance",
				new CIMValue(newCIMInstance, new CIMDataType(43)));

				((ProviderCIMOMHandle)m_CIMOMHandle).deliverEvent(HPMSA_Common.NAMESPACE, ci);
			}
	}
}
