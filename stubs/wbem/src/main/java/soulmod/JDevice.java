// Stand-in for soulmod.JDevice of the array's event library: a device, or an event about one,
// described by named attributes. A root device yields the events its poller hands on.
package soulmod;

import java.util.Hashtable;
import java.util.Vector;

public class JDevice {
    private final Hashtable attributes;

    public JDevice(Hashtable attributes) {
        this.attributes = attributes;
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    public String getValueFor(String name) {
        return (String) attributes.get(name);
    }

    /** The events (JDevice) since the last call; null once the device is closed. None here. */
    public Vector getEvents() {
        return new Vector();
    }
}
