// Stand-in for soulmod.EventPollerThread of the array's event library: asks the root device for
// events every interval milliseconds, count times (-1: until the device is closed), and hands each
// event to the listener.
package soulmod;

import java.util.Vector;

public class EventPollerThread implements Runnable {
    private final JDevice root;
    private final EventListener listener;
    private final long interval;
    private final long count;

    public EventPollerThread(JDevice root, EventListener listener, long interval, long count) {
        this.root = root;
        this.listener = listener;
        this.interval = interval;
        this.count = count;
    }

    public void run() {
        for (long n = count; n != 0; n--) {
            Vector events = root.getEvents();
            if (events == null) return;
            for (Object e : events) {
                try {
                    listener.NewEvent((JDevice) e);
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }
}
