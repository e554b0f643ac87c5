// Bukkit stand-in.
package org.bukkit;

public enum Material { IRON_DOOR_BLOCK }
