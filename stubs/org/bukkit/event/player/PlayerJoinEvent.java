// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Unlike Bukkit's, extends no Event.
 */
@lombok.Value
public class PlayerJoinEvent {
    org.bukkit.entity.Player player;
}
