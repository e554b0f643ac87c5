// Bukkit stand-in.
package org.bukkit.event;

public class Event {
    public enum Result { DENY, ALLOW }
}
