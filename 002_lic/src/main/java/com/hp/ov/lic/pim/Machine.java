/*
 * Describes the local machine: host name, OS name and version, and a vector of local IP addresses,
 * plus proxy host, proxy port, selected IP and selected platform, which callers fill in later. The
 * constructor gathers the first group, using the static getLocalIPAddress, which returns the first
 * non-loopback address or throws PPPException. Lookup failures in the constructor are logged and
 * swallowed, so a Machine is still created when name resolution fails.
 */
package com.hp.ov.lic.pim;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PPPException;

import java.net.InetAddress;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <p>Title: Machine</p>
 * <p>Description: The Machine class contains information about the target machine like proxyhost , proxy port,Ip address
 */
public class Machine
{

    public String strHostName;
    public String strOSName;
    public String strOSVersion;
    public String strProxyHost;
    public String strProxyPort;
    /**
     * After construction this holds one address, or none if the lookup failed.
     */
    public Vector ipVector;
    /**
     * This class never sets this field; toString prints null for it and for the proxy fields until
     * a caller assigns them.
     */
    public String strSelectedIp;
    private String strSelectedPlatform;
    private static String LOOP_BACK = "127";

/**
 * Constructor for the object.
 */
    public Machine ()
    {
        DebugManager.debug ("SAI", "Entered default constructor in Machine object");

        ipVector = new Vector ();

        try
        {
            // The host name is assigned before the IP lookup. If only getLocalIPAddress throws,
            // strHostName is kept and ipVector stays empty; if getLocalHost itself fails, both are
            // missing and strHostName stays null.
            strHostName = InetAddress.getLocalHost ().getHostName ();
            ipVector.addElement (getLocalIPAddress ());
        }
        catch (Exception e)
        {
            DebugManager.debug ("SAI", "Host not found " + e.getMessage ());
        }

        strOSName = System.getProperty ("os.name");
        strOSVersion = System.getProperty ("os.version");

        DebugManager.debug ("SAI", "Exited default constructor in Machine object");
    }

/**
 * Returns a readable summary of the machine details.
 */
    public String toString ()
    {
        DebugManager.debug ("SAI", "Entered toString() in Machine object");

        String stringObject = new StringBuffer ().
                                  append ("IPAddress: ").append (strSelectedIp).append ("\n")
                                  .append ("HostName  :").append (strHostName).append ("\n")
                                  .append ("OSName :").append (strOSName).append ("\n")
                                  .append ("OSversion : ").append (strOSVersion).append ("\n")
                                  .append ("ProxyHost : ").append (strProxyHost).append ("\n")
                                  .append ("ProxyPort : ").append (strProxyPort).append ("\n").toString ();

        return stringObject;
    }

/**
 * Set selected platform.
     *
     * @param s Value to assign to strSelectedPlatform.
 */
    public void setSelectedPlatform (String s)
    {
        strSelectedPlatform = s;
    }

/**
 * Retrieve selected platform.
     *
     * @return The selectedPlatform value.
 */
    public String getSelectedPlatform ()
    {
        return strSelectedPlatform;
    }

/**
 * Returns the first non-loopback IP address found for the local host name.
     *
     * @return The IP address.
     * @exception PPPException If only loopback addresses are found or the lookup fails.
 */
    public static String getLocalIPAddress ()
    throws PPPException
    {
        String strHostIP;

        try
        {
            InetAddress ia = InetAddress.getLocalHost ();
            DebugManager.debug ("SAI", "Host Name : " + ia.getHostName ());

            InetAddress[] iaarr = InetAddress.getAllByName (ia.getHostName ());
            strHostIP = null;
            boolean validIP = false;

            for (int i = 0; i < iaarr.length; i++)
            {

                strHostIP = iaarr[i].getHostAddress ();
                DebugManager.debug ("SAI", "Host Name IP : " + iaarr[i].getHostAddress ());
                // An IPv6 literal has no dots, so its whole text is the first token, which never
                // equals 127, and such an address is accepted.
                StringTokenizer st = new StringTokenizer (strHostIP, ".");

                // Skip addresses in the 127.x.x.x loopback range
                if (!st.nextToken ().trim ().equals (LOOP_BACK))
                {
                    DebugManager.debug ("SAI", "Valid IP Found ");
                    validIP = true;
                    break;
                }
            }

            if (validIP)
            {
                DebugManager.debug ("SAI", "Valid IP Found Retruns " + strHostIP);
                return strHostIP;
            }
            else
            {

                DebugManager.debug ("SAI", "WARNING !!! LOOP BACK IP DETECTED !!!!! ");

                // Reached when every resolved address is loopback, and reported with error code
                // 921.
                throw new PPPException ("Machine", 921, "Loopback IP found. System not configured properly");
            }

        }

        catch (PPPException ppe)
        {
            // Rethrown unchanged so the general handler below does not turn the 921 error into
            // 922.
            DebugManager.debug ("SAI", "Exception " + ppe.getMessage ());
            throw ppe;

        }

        catch (Exception e)
        {

            DebugManager.debug ("SAI", "ERROR !!! ERROR IN GETTING IP ADDRESS!!!!! " + e.getMessage ());
            // Any other failure, such as the host name not resolving, becomes code 922, and the
            // cause's message is only logged.
            throw new PPPException ("Machine", 922, "Error in Retriving IP Address");

        }

    }

}
