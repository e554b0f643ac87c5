// WorldGuard stand-in.
package com.sk89q.worldguard.bukkit;

public class BukkitUtil {
    /**
     * Returns the block unchanged.
     */
    public static Object toVector(Object block) { return block; }
}
