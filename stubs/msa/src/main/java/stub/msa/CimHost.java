// Stand-in for the CIM object manager that loads the providers, with a command line for the
// requests a CIM client would send. It keeps the class definitions read from a plain file (system
// property msa.classes, default stubs/msa/msa-classes.txt) and a repository in memory; it serves
// the array system, controllers, volumes and disks from the array stand-in, routes the classes of
// the three providers to them, and prints each indication it is handed. It also stands in for the
// association provider of HPMSA_AuthorizedSubject: a privilege and a storage hardware ID of the
// same InstanceID ("<system>:<WWN>") are associated.
package stub.msa;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.snia.wbem.cim.CIMClass;
import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMInstance;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMProperty;
import org.snia.wbem.cim.CIMValue;
import org.snia.wbem.cim.UnsignedInt16;
import org.snia.wbem.client.ProviderCIMOMHandle;
import org.snia.wbem.provider.EventProvider;
import org.snia.wbem.provider.InstanceProvider;
import org.snia.wbem.provider.MethodProvider;

import com.hp.MSAProvider.HPMSA_Common;
import com.hp.MSAProvider.HPMSA_ControllerConfigurationServiceProvider;
import com.hp.MSAProvider.HPMSA_LifeCycleIndicationProvider;
import com.hp.MSAProvider.HPMSA_NativeAPI;
import com.hp.MSAProvider.HPMSA_StorageClientSettingDataProvider;
import com.hp.MSAProvider.HPMSA_StorageHardwareIDManagementServiceProvider;

public class CimHost implements ProviderCIMOMHandle {
    static final String USAGE = String.join("\n", "commands:",
        "  enumerate <class>                          the instance names of the class and its subclasses",
        "  get <path>                                 an instance; a path is [namespace:]Class.Key=\"value\",...",
        "  invoke <path> <method> [<name>=<value> ...]  a value is \"text\", a path, or a number (uint16)",
        "  subscribe <indication class> <class> [<property>]    e.g. subscribe CIM_InstCreation HPMSA_StorageVolume",
        "  unsubscribe <indication class> <class> [<property>]",
        "  quit");
    private static final Pattern CLASS = Pattern.compile("(\\w+)\\s*(?::\\s*(\\w+))?\\s*(?:=(.*))?");
    private static final Pattern TOKEN = Pattern.compile("(?:\"[^\"]*\"|[^\\s\"])+");
    private static final Pattern KEY = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,]*))");

    private final PrintStream out;
    private final Map<String, CIMClass> classes = new LinkedHashMap<>();        // by lower-case name
    private final Map<String, CIMInstance> repository = new LinkedHashMap<>();  // by key(path)
    private final Map<String, InstanceProvider> providers = new Hashtable<>();  // by lower-case class name
    private final EventProvider indications = new HPMSA_LifeCycleIndicationProvider();

    /** Reads the class definitions and loads the providers. Output goes to out. */
    public CimHost(PrintStream out) throws Exception {
        this.out = out;
        // a line: <class> [: <superclass>] [= <property>, *<key property>, ...], own properties only
        for (String line : Files.readAllLines(Path.of(System.getProperty("msa.classes", "stubs/msa/msa-classes.txt")))) {
            Matcher m = CLASS.matcher(line.trim());
            if (line.isBlank() || line.trim().startsWith("#") || !m.matches()) continue;
            Vector props = new Vector();
            if (m.group(2) != null) props.addAll(classes.get(m.group(2).toLowerCase()).getProperties());
            for (String p : m.group(3) == null ? new String[0] : m.group(3).split(",")) {
                props.add(new CIMProperty(p.trim().replace("*", ""), null, m.group(1), p.trim().startsWith("*")));
            }
            classes.put(m.group(1).toLowerCase(), new CIMClass(m.group(1), m.group(2), props));
        }
        load("HPMSA_ControllerConfigurationService", new HPMSA_ControllerConfigurationServiceProvider());
        load("HPMSA_StorageHardwareIDManagementService", new HPMSA_StorageHardwareIDManagementServiceProvider());
        load("HPMSA_StorageClientSettingData", new HPMSA_StorageClientSettingDataProvider());
        indications.initialize(this);
    }

    private void load(String className, InstanceProvider provider) throws CIMException {
        providers.put(className.toLowerCase(), provider);
        provider.initialize(this);
    }

    public static void main(String[] args) throws Exception {
        CimHost host = new CimHost(System.out);
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && host.command(line); line = in.readLine()) {
        }
        HPMSA_NativeAPI.close();
    }

    /** Runs one command line; false on quit. */
    public boolean command(String line) {
        List<String> t = TOKEN.matcher(line).results().map(r -> r.group()).toList();
        try {
            switch (t.isEmpty() ? "" : t.get(0)) {
            case "enumerate":
                for (Enumeration e = enumInstances(path(t.get(1)), true); e.hasMoreElements();) out.println(e.nextElement());
                break;
            case "get":
                out.println(getInstance(path(t.get(1)), false));
                break;
            case "invoke":
                CIMObjectPath op = path(t.get(1));
                Vector inArgs = new Vector(), outArgs = new Vector();
                for (String a : t.subList(3, t.size())) {
                    String v = a.substring(a.indexOf('=') + 1);
                    inArgs.add(new CIMProperty(a.substring(0, a.indexOf('=')), new CIMValue(v.startsWith("\"")
                            ? v.substring(1, v.length() - 1) : v.contains("=") ? path(v) : new UnsignedInt16(Integer.parseInt(v)))));
                }
                InstanceProvider p = providers.get(op.getObjectName().toLowerCase());
                if (!(p instanceof MethodProvider)) throw new CIMException("CIM_ERR_NOT_SUPPORTED");
                out.println("ReturnValue = " + ((MethodProvider) p).invokeMethod(op, t.get(2), inArgs, outArgs));
                for (Object o : outArgs) out.println(((CIMProperty) o).getName() + " = " + ((CIMProperty) o).getValue());
                break;
            case "subscribe":
                indications.activateFilter(t.get(1), path(t.get(2)), t.size() > 3 ? t.get(3) : null);
                out.println("subscribed");
                break;
            case "unsubscribe":
                indications.deActivateFilter(t.get(1), path(t.get(2)), t.size() > 3 ? t.get(3) : null);
                out.println("unsubscribed");
                break;
            case "quit":
                return false;
            default:
                out.println(USAGE);
            }
        } catch (CIMException e) {
            out.println("error " + e.getID());
        } catch (RuntimeException e) {
            out.println("error " + e);
        }
        return true;
    }

    /** Parses [namespace:]Class[.Key="value",...]; the namespace defaults to the providers'. */
    static CIMObjectPath path(String s) {
        int dot = s.indexOf('.');
        String head = dot < 0 ? s : s.substring(0, dot);
        int colon = head.lastIndexOf(':');
        CIMObjectPath p = new CIMObjectPath(head.substring(colon + 1), colon < 0 ? HPMSA_Common.NAMESPACE : head.substring(0, colon));
        for (Matcher m = KEY.matcher(dot < 0 ? "" : s.substring(dot + 1)); m.find();) {
            p.addKey(m.group(1), new CIMValue(m.group(2) != null ? m.group(2) : m.group(3)));
        }
        return p;
    }

    // Paths match by class and keys, ignoring host, namespace, key order and the case of names.
    private static String key(CIMObjectPath op) {
        Map<String, String> k = new TreeMap<>();
        for (Object o : op.getKeys()) k.put(((CIMProperty) o).getName().toLowerCase(), String.valueOf(((CIMProperty) o).getValue()));
        return op.getObjectName().toLowerCase() + k;
    }

    private CIMObjectPath pathOf(CIMInstance ci) {
        CIMObjectPath p = new CIMObjectPath(ci.getClassName(), HPMSA_Common.NAMESPACE);
        for (Object o : ci.getProperties()) {
            if (((CIMProperty) o).isKey()) p.addKey(((CIMProperty) o).getName(), ((CIMProperty) o).getValue());
        }
        return p;
    }

    private boolean isA(String className, String ancestor) {
        for (CIMClass c = classes.get(className.toLowerCase()); c != null;
                c = c.getSuperClass() == null ? null : classes.get(c.getSuperClass().toLowerCase())) {
            if (c.getName().equalsIgnoreCase(ancestor)) return true;
        }
        return false;
    }

    // The instances of exactly this class, from the array stand-in and from the repository.
    private Vector<CIMInstance> instances(CIMClass cc) {
        Vector<CIMInstance> v = new Vector<>();
        for (Object o : HPMSA_NativeAPI.getDevices()) {
            Hashtable r = (Hashtable) o;
            if (!cc.getName().equals(r.get("CreationClassName"))) continue;
            CIMInstance ci = cc.newInstance();
            ci.setNameSpace(HPMSA_Common.NAMESPACE);
            for (Object p : ci.getProperties()) {
                String name = ((CIMProperty) p).getName();
                if (r.containsKey(name)) ci.setProperty(name, new CIMValue(r.get(name)));
            }
            v.add(ci);
        }
        for (CIMInstance ci : repository.values()) {
            if (ci.getClassName().equals(cc.getName())) v.add(ci);
        }
        return v;
    }

    /**
     * localOnly is ignored: the class always comes back with its inherited properties, whereas a
     * CIM getClass with localOnly true leaves those out.
     */
    public CIMClass getClass(CIMObjectPath op, boolean localOnly) throws CIMException {
        CIMClass c = classes.get(op.getObjectName().toLowerCase());
        if (c == null) throw new CIMException("CIM_ERR_INVALID_CLASS");
        return c;
    }

    public CIMInstance getInstance(CIMObjectPath op, boolean localOnly) throws CIMException {
        CIMClass c = getClass(op, false);
        InstanceProvider p = providers.get(c.getName().toLowerCase());
        if (p != null) return p.getInstance(op, c, localOnly);
        for (CIMInstance ci : instances(c)) {
            if (key(pathOf(ci)).equals(key(op))) return localOnly ? ci.localElements() : ci;
        }
        throw new CIMException("CIM_ERR_NOT_FOUND");
    }

    public CIMValue getProperty(CIMObjectPath op, String propertyName) throws CIMException {
        CIMProperty p = getInstance(op, false).getProperty(propertyName);
        if (p == null) throw new CIMException("CIM_ERR_NO_SUCH_PROPERTY");
        return p.getValue();
    }

    public Enumeration enumInstances(CIMObjectPath op, boolean deep) throws CIMException {
        getClass(op, false);
        Vector names = new Vector();
        for (CIMClass c : classes.values()) {
            if (deep ? !isA(c.getName(), op.getObjectName()) : !c.getName().equalsIgnoreCase(op.getObjectName())) continue;
            InstanceProvider p = providers.get(c.getName().toLowerCase());
            if (p != null) names.addAll(Arrays.asList(p.enumerateInstanceNames(op, c)));
            else for (CIMInstance ci : instances(c)) names.add(pathOf(ci));
        }
        return names.elements();
    }

    /**
     * role and resultRole are ignored here, whereas a CIM object manager keeps only the associated
     * objects that play those roles; an association class other than HPMSA_AuthorizedSubject, or a
     * source that is neither a privilege nor a hardware ID, gives an empty result with no error.
     */
    public Enumeration associatorNames(CIMObjectPath op, String assocClass, String resultClass, String role,
            String resultRole) throws CIMException {
        Vector names = new Vector();
        boolean fromID = isA(op.getObjectName(), "CIM_StorageHardwareID");
        if (isA("HPMSA_AuthorizedSubject", assocClass) && (fromID || isA(op.getObjectName(), "CIM_AuthorizedPrivilege"))) {
            Object id = HPMSA_Common.getValueFromCIMObjectPath(op, "InstanceID");
            for (CIMInstance ci : repository.values()) {
                if (isA(ci.getClassName(), fromID ? "CIM_AuthorizedPrivilege" : "CIM_StorageHardwareID")
                        && (resultClass == null || isA(ci.getClassName(), resultClass))
                        && id.toString().equals(String.valueOf(ci.getProperty("InstanceID").getValue()))) {
                    names.add(pathOf(ci));
                }
            }
        }
        return names.elements();
    }

    public InstanceProvider getInternalProvider() {
        return new InstanceProvider() {
            public void initialize(org.snia.wbem.client.CIMOMHandle cimom) {
            }

            public CIMObjectPath[] enumerateInstanceNames(CIMObjectPath op, CIMClass cc) throws CIMException {
                return (CIMObjectPath[]) java.util.Collections.list(enumInstances(op, false)).toArray(new CIMObjectPath[0]);
            }

            public CIMInstance getInstance(CIMObjectPath op, CIMClass cc, boolean localOnly) throws CIMException {
                return CimHost.this.getInstance(op, localOnly);
            }

            // op is ignored. The instance is stored as given under the path built from its own key
            // properties, in the providers' namespace.
            public CIMObjectPath createInstance(CIMObjectPath op, CIMInstance ci) throws CIMException {
                CIMObjectPath p = pathOf(ci);
                if (repository.putIfAbsent(key(p), ci) != null) throw new CIMException("CIM_ERR_ALREADY_EXISTS");
                return p;
            }

            public void setInstance(CIMObjectPath op, CIMInstance ci) throws CIMException {
                if (repository.replace(key(op), ci) == null) throw new CIMException("CIM_ERR_NOT_FOUND");
            }

            public void deleteInstance(CIMObjectPath op) throws CIMException {
                if (repository.remove(key(op)) == null) throw new CIMException("CIM_ERR_NOT_FOUND");
            }
        };
    }

    /**
     * nameSpace is ignored and nothing reaches any subscriber; a CIM object manager would route
     * the indication to the handlers of the matching subscriptions.
     */
    public void deliverEvent(String nameSpace, CIMInstance indication) {
        out.println("indication " + indication);
    }
}
