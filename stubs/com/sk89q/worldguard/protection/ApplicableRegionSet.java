// WorldGuard stand-in: one region over every world.
package com.sk89q.worldguard.protection;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class ApplicableRegionSet {
    /**
     * Region checks return these static flags and ignore player and location.
     */
    public static boolean build = true, use;
    public ApplicableRegionSet getGlobalRegionManager() { return this; }
    public ApplicableRegionSet get(Object world) { return this; }
    public ApplicableRegionSet getApplicableRegions(Object vector) { return this; }
    public boolean hasBypass(Player player, World world) { return player.hasPermission("worldguard.region.bypass." + world.name()); }
    public Object wrapPlayer(Object player) { return player; }
    public boolean canBuild(Object player) { return build; }
    public boolean allows(Object flag, Object player) { return use; }
}
