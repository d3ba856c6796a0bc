package com.hp.MSAProvider;

import java.util.StringTokenizer;
import java.util.Vector;

import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMProperty;
import org.snia.wbem.cim.CIMValue;
import org.snia.wbem.cim.UnsignedInt32;

/**
 * What the providers share: the namespace of their classes, the method return codes, and helpers
 * for paths and arguments.
 */
public class HPMSA_Common {

	public static final String NAMESPACE = "root/hpmsa";

	// Method return codes beyond success and not supported.
	public static final CIMValue CIM_MP_RETURN_FAILED = new CIMValue(new UnsignedInt32(4L));
	public static final CIMValue CIM_MP_RETURN_INVALID_PARAM = new CIMValue(new UnsignedInt32(5L));
	public static final CIMValue CIM_MP_RETURN_IN_USE = new CIMValue(new UnsignedInt32(6L));

	/**
	 * The value of the key of that name, in any case. Throws IllegalArgumentException when the
	 * path has no such key.
	 */
	public static Object getValueFromCIMObjectPath(CIMObjectPath op, String key) {
		for (int i = 0; i < op.getKeys().size(); i++) {
			CIMProperty cp = (CIMProperty) op.getKeys().elementAt(i);
			if (cp.getName().equalsIgnoreCase(key) && cp.getValue() != null && cp.getValue().getValue() != null) {
				return cp.getValue().getValue();
			}
		}
		throw new IllegalArgumentException("No key " + key + " in " + op);
	}

	/** Adds an output argument. */
	public static void addCIMProperty(Vector outArgs, String name, Object value) {
		outArgs.addElement(new CIMProperty(name, new CIMValue(value)));
	}

	/** The tokens of str between the delimiter characters. */
	public static Vector parseStrings(String str, String delimiter) {
		Vector v = new Vector();
		for (StringTokenizer st = new StringTokenizer(str, delimiter); st.hasMoreTokens();) {
			v.addElement(st.nextToken());
		}
		return v;
	}
}
