// Stand-in for soulmod.EventListener of the array's event library: receives each device event.
package soulmod;

public interface EventListener {
    void NewEvent(JDevice event);
}
