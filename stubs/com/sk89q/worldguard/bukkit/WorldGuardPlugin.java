// WorldGuard stand-in.
package com.sk89q.worldguard.bukkit;

public class WorldGuardPlugin extends com.sk89q.worldguard.protection.ApplicableRegionSet {
    /**
     * Builds a new instance on each call.
     */
    public static WorldGuardPlugin inst() { return new WorldGuardPlugin(); }
}
