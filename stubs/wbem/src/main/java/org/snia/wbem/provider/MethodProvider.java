// Stand-in for org.snia.wbem.provider.MethodProvider of the CIM object manager's provider API: a
// provider that runs the methods of a class. The arguments are Vectors of CIMProperty.
package org.snia.wbem.provider;

import java.util.Vector;

import org.snia.wbem.cim.CIMException;
import org.snia.wbem.cim.CIMObjectPath;
import org.snia.wbem.cim.CIMValue;

public interface MethodProvider {
    CIMValue invokeMethod(CIMObjectPath op, String methodName, Vector inArgs, Vector outArgs) throws CIMException;
}
