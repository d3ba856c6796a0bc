// Stand-in for HPMSA_NativeAPI, the array's native management interface (a device). It keeps a
// small model of one array read from a plain data file, whose path the system property msa.data
// gives (default stubs/msa/msa-array.txt). Each line of the file is one part of the array:
// "<kind> <Attribute>=<value> ..." (a value with spaces in double quotes), kinds array, controller,
// service, setting, volume, disk and hostport. The array, controller, volume and disk lines are
// re-read when the providers are told to refresh; host ports and their volume mappings are read
// once and then changed only by the operations here. When the file's volumes, disks or array
// change, the root device yields "new" / "changed" (OperationalStatus) / "deleted" events.
package com.hp.MSAProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soulmod.JDevice;

public class HPMSA_NativeAPI {
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|(\\S*))");
    private static final String[][] CLASSES = {{"array", "HPMSA_ArraySystem"}, {"controller", "HPMSA_ArrayController"},
        {"volume", "HPMSA_StorageVolume"}, {"disk", "HPMSA_DiskDrive"}};
    private static final String[][] EVENT_TYPES = {{"array", "arraycontroller"}, {"volume", "logicaldrive"}, {"disk", "physicaldrive"}};

    private static Vector devices = null;      // the lines as of the last refresh
    private static String polled = null;       // the file as the event poller saw it last
    private static Hashtable hostModes = null; // host port WWN -> host mode
    private static Hashtable mappings = null;  // host port WWN -> Vector of the DeviceIDs of the volumes it sees
    private static boolean needsRefresh = false;
    private static boolean indicationsActive = false;
    private static boolean closed = false;

    private static final JDevice root = new JDevice(new Hashtable()) {
        public Vector getEvents() {
            return poll();
        }
    };

    private static String read() {
        try {
            return Files.readString(Path.of(System.getProperty("msa.data", "stubs/msa/msa-array.txt")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Vector parse(String text) {
        Vector lines = new Vector();
        for (String line : text.split("\n")) {
            String[] kind = line.trim().split("\\s+", 2);
            if (kind[0].isEmpty() || kind[0].startsWith("#")) continue;
            Hashtable r = new Hashtable();
            r.put("kind", kind[0]);
            for (Matcher m = ATTRIBUTE.matcher(kind.length > 1 ? kind[1] : ""); m.find();) {
                r.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            }
            lines.add(r);
        }
        String system = (String) find(lines, "array", "kind", "array").get("Name");
        for (Object o : lines) {
            Hashtable r = (Hashtable) o;
            for (String[] c : CLASSES) {
                if (c[0].equals(r.get("kind"))) r.put("CreationClassName", c[1]);
            }
            if (!r.get("kind").equals("array")) {
                r.put("SystemCreationClassName", "HPMSA_ArraySystem");
                r.put("SystemName", system);
                r.put("HostArraySystem", system);
            }
            if (r.get("kind").equals("volume")) r.put("DeviceID", system + "-LD" + r.get("Number"));
            if (r.get("kind").equals("disk")) r.put("DeviceID", system + ":" + r.get("Number"));
            if (r.get("kind").equals("setting")) r.put("InstanceID", system + ":" + r.get("HostMode"));
        }
        if (hostModes == null) {
            hostModes = new Hashtable();
            mappings = new Hashtable();
            for (Object o : lines(lines, "hostport")) {
                Hashtable r = (Hashtable) o;
                Vector mapped = new Vector();
                for (String n : ((String) r.getOrDefault("Volumes", "")).split(",")) {
                    if (!n.isEmpty()) mapped.add(system + "-LD" + n);
                }
                hostModes.put(r.get("WWN"), r.get("HostMode"));
                mappings.put(r.get("WWN"), mapped);
            }
        }
        return lines;
    }

    private static Vector devices() {
        if (devices == null || needsRefresh) {
            String text = read();
            if (polled == null) polled = text;
            devices = parse(text);
            needsRefresh = false;
        }
        return devices;
    }

    private static Vector lines(Vector from, String kind) {
        Vector v = new Vector();
        for (Object o : from) {
            if (((Hashtable) o).get("kind").equals(kind)) v.add(o);
        }
        return v;
    }

    private static Hashtable find(Vector from, String kind, String attribute, Object value) {
        for (Object o : lines(from, kind)) {
            if (Objects.equals(((Hashtable) o).get(attribute), value)) return (Hashtable) o;
        }
        return null;
    }

    private static String system() {
        return (String) find(devices(), "array", "kind", "array").get("Name");
    }

    // The events between the file as last polled and now: changes first, so that their old state
    // is still the one the providers show.
    private static synchronized Vector poll() {
        if (closed) return null;
        Vector events = new Vector();
        devices();
        String text = read();
        if (!indicationsActive || text.equals(polled)) return events;
        Vector was = parse(polled), now = parse(text);
        polled = text;
        for (String q : new String[] {"changed", "new", "deleted"}) {
            Vector from = q.equals("deleted") ? was : now, other = q.equals("deleted") ? now : was;
            for (String[] type : EVENT_TYPES) {
                for (Object o : lines(from, type[0])) {
                    Hashtable r = (Hashtable) o, before = find(other, type[0], "UniqueID", r.get("UniqueID"));
                    if (q.equals("changed") ? before != null && !Objects.equals(r.get("OperationalStatus"), before.get("OperationalStatus"))
                            : before == null) {
                        Hashtable array = find(from, "array", "kind", "array"), e = new Hashtable();
                        e.put("EventQualifier", q);
                        e.put("EventDeviceType", type[1]);
                        if (q.equals("changed")) e.put("AttributeName", "Status");
                        e.put("UniqueID", r.get("UniqueID"));
                        e.put("NodeUniqueID", array.get("UniqueID"));
                        e.put("SubsystemNodeName", array.get("Name"));
                        e.put("WWN", array.get("Name"));
                        if (type[0].equals("volume")) e.put("LogicalDriveNumber", r.get("Number"));
                        if (type[0].equals("volume")) e.put("VolumeUniqueID", r.get("Name"));
                        if (type[0].equals("disk")) e.put("DriveNumber", r.get("Number"));
                        events.add(new JDevice(e));
                    }
                }
            }
        }
        return events;
    }

    private static Vector services(String className) {
        Vector v = new Vector();
        for (Object o : lines(devices(), "service")) {
            Hashtable r = (Hashtable) o;
            if (r.get("CreationClassName").equals(className)) {
                v.add(new HPMSA_GenericServiceBean("HPMSA_ArraySystem", system(), className,
                        (String) r.get("Name"), (String) r.get("ElementName")));
            }
        }
        return v;
    }

    public static synchronized Vector getControllerConfigurationServiceBeans() {
        return services("HPMSA_ControllerConfigurationService");
    }

    public static synchronized Vector getStorageHardwareIDManagementServiceBeans() {
        return services("HPMSA_StorageHardwareIDManagementService");
    }

    public static synchronized Vector getStorageClientSettingDataBeans() {
        Vector v = new Vector();
        for (Object o : lines(devices(), "setting")) {
            Hashtable r = (Hashtable) o;
            String[] types = ((String) r.get("ClientTypes")).split(",");
            int[] clientTypes = new int[types.length];
            for (int i = 0; i < types.length; i++) clientTypes[i] = Integer.parseInt(types[i]);
            v.add(new HPMSA_StorageClientSettingDataBean((String) r.get("InstanceID"), (String) r.get("ElementName"), clientTypes));
        }
        return v;
    }

    public static synchronized Vector getSCSIProtocolControllerBeans() {
        Vector v = new Vector();
        devices();
        for (Object wwn : hostModes.keySet()) {
            v.add(new HPMSA_SCSIProtocolControllerBean("HPMSA_ArraySystem", system(), "HPMSA_SCSIProtocolController",
                    (String) wwn, system()));
        }
        return v;
    }

    private static Vector beans(String kind) {
        Vector v = new Vector();
        for (Object o : lines(devices(), kind)) {
            Hashtable r = (Hashtable) o;
            String[] a = {(String) r.get("UniqueID"), "HPMSA_ArraySystem", system(), (String) r.get("CreationClassName"),
                (String) r.get("DeviceID")};
            v.add(kind.equals("volume") ? new HPMSA_StorageVolumeBean(a[0], a[1], a[2], a[3], a[4])
                    : new HPMSA_DiskDriveBean(a[0], a[1], a[2], a[3], a[4]));
        }
        return v;
    }

    public static synchronized Vector getStorageVolumeBeans() {
        return beans("volume");
    }

    public static synchronized Vector getDiskDriveBeans() {
        return beans("disk");
    }

    public static synchronized Vector getArraySystemBeans() {
        Vector v = new Vector();
        for (Object o : lines(devices(), "array")) {
            Hashtable r = (Hashtable) o;
            v.add(new HPMSA_ArrayBean((String) r.get("UniqueID"), "HPMSA_ArraySystem", (String) r.get("Name")));
        }
        return v;
    }

    /** For the host: the array, controller, volume and disk lines, with their CIM property names. */
    public static synchronized Vector getDevices() {
        return devices();
    }

    public static JDevice getRootDevice() {
        return root;
    }

    public static synchronized void setNeedsRefresh() {
        needsRefresh = true;
    }

    public static synchronized void setIndicationsActive() {
        indicationsActive = true;
    }

    /** Ends the root device's events, and so its poller. */
    public static synchronized void close() {
        closed = true;
    }

    /** Presents the volume to the host port at the volume's LUN, given in out[0]. */
    public static synchronized int attachDevice(String systemName, String pcDeviceID, String volumeDeviceID, Vector out) {
        Hashtable volume = find(devices(), "volume", "DeviceID", volumeDeviceID);
        Vector mapped = (Vector) mappings.get(String.valueOf(pcDeviceID));
        if (!system().equals(systemName) || mapped == null) return 5;
        if (volume == null) return 2;
        if (mapped.contains(volumeDeviceID)) return 4;
        mapped.add(volumeDeviceID);
        out.add(volume.get("LUN"));
        return 0;
    }

    public static synchronized int detachDevice(String systemName, String pcDeviceID, String volumeName) {
        Hashtable volume = find(devices(), "volume", "Name", volumeName);
        Vector mapped = (Vector) mappings.get(String.valueOf(pcDeviceID));
        if (!system().equals(systemName) || mapped == null) return 5;
        if (volume == null) return 2;
        return mapped.remove(volume.get("DeviceID")) ? 0 : 4;
    }

    /** Takes every volume away from the host port. */
    public static synchronized int deleteProtocolController(String systemName, String pcDeviceID) {
        Vector mapped = (Vector) mappings.get(String.valueOf(pcDeviceID));
        if (!system().equals(systemName) || mapped == null) return 5;
        mapped.clear();
        return 0;
    }

    /** Forgets the host port; refused (3) while it sees volumes. */
    public static synchronized int deleteStorageHardwareID(String systemName, String wwn) {
        Vector mapped = (Vector) mappings.get(String.valueOf(wwn));
        if (!system().equals(systemName) || mapped == null) return 2;
        if (!mapped.isEmpty()) return 3;
        mappings.remove(wwn);
        hostModes.remove(wwn);
        return 0;
    }

    /** Adds a host port of IDType 2 (port WWN), in host mode Default. */
    public static synchronized int createStorageHardwareID(String systemName, String wwn, int idType, String elementName) {
        if (!system().equals(systemName) || wwn == null) return 5;
        if (idType != 2) return 1;
        if (mappings.containsKey(wwn)) return 3;
        mappings.put(wwn, new Vector());
        hostModes.put(wwn, "Default");
        return 0;
    }

    /** 0 when the InstanceID "<system>:<WWN>" names a known host port, else 1. */
    public static synchronized int setShowProtocolController(String instanceID) {
        devices();
        return instanceID != null && mappings.containsKey(instanceID.substring(instanceID.indexOf(":") + 1)) ? 0 : 1;
    }

    /** Sets the host mode of the host port, adding the port if the array does not know it yet. */
    public static synchronized int setHostMode(String systemName, String wwn, String hostMode) {
        if (!system().equals(systemName) || wwn == null || find(devices(), "setting", "HostMode", hostMode) == null) return 2;
        hostModes.put(wwn, hostMode);
        mappings.putIfAbsent(wwn, new Vector());
        return 0;
    }
}
