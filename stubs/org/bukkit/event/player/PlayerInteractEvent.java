// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event.Result;
import org.bukkit.event.block.Action;

@lombok.Data
public class PlayerInteractEvent {
    private final Player player;
    private final Action action;
    private final Block clickedBlock;
    private Result useItemInHand;
    /**
     * Always ALLOW, unlike Bukkit's settable result.
     */
    public Result useInteractedBlock() { return Result.ALLOW; }
}
