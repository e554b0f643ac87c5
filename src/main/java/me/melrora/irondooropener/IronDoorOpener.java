/*
 * Bukkit plugin that lets players with the irondoor.open permission toggle iron doors by
 * right-clicking them, as long as WorldGuard (when enabled) lets them build or use at that spot.
 * onEnable reads and normalises the update-type setting, creates the Updater for every mode but
 * "none", starts metrics and registers this class as its own listener. onPlayerJoin later reads
 * the Updater's result to tell permitted players about updates, and onPlayerInteract calls
 * checkProtection before flipping the door's data value.
 */
package me.melrora.irondooropener;

import com.sk89q.worldguard.bukkit.BukkitUtil;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class IronDoorOpener extends JavaPlugin implements Listener {
    /**
     * Stays null when update-type is "none", which is why onPlayerJoin tests it before asking for
     * a result.
     */
    private Updater updater;

    public void onEnable() {

        // register the Updater.
        String updateType = getConfig().getString("update-type", "notify");
        // The setting is matched case-insensitively and written back in lower case, and any
        // unknown value falls through to "notify"; for example "AUTO" becomes "auto" and "nope"
        // becomes "notify".
        if (updateType.equalsIgnoreCase("none")) {
            // just in case it was mistyped
            getConfig().set("update-type", "none");
        } else if (updateType.equalsIgnoreCase("auto")) {
            getConfig().set("update-type", "auto");
            updater = new Updater(this, 69746, this.getFile(), Updater.UpdateType.DEFAULT, true); //force automatic
        } else {
            getConfig().set("update-type", "notify");
            updater = new Updater(this, 69746, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, true); //notify on login
        }
        // Persists the normalised value, so the file holds one of the three words from here on.
        saveConfig();

        // start metrics.
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
            // A metrics failure is only printed; enabling carries on, so the listener below is
            // still registered.
            e.printStackTrace();
        }

        // so it listens in all methods!
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * HIGHEST priority with ignoreCancelled means this runs after lower-priority handlers and is
     * skipped when one of them has cancelled the event.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent evt) {
        // All four conditions must hold; the protection lookup runs before the action test, so it
        // is also evaluated for clicks that are not right-clicks on a block.
        if (evt.getPlayer().hasPermission("irondoor.open") && evt.useInteractedBlock() == Event.Result.ALLOW &&
                checkProtection(evt.getPlayer(), evt.getClickedBlock()) && evt.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Block block = evt.getClickedBlock();
            if (block.getType() == Material.IRON_DOOR_BLOCK) {
                // A data value of 8 or more marks the upper half, so the handler moves to the
                // block below, which carries the open state.
                if (block.getData() >= 8) block = block.getRelative(BlockFace.DOWN);

                // Checked again because the block under an upper half need not be a door.
                if (block.getType() == Material.IRON_DOOR_BLOCK) {
                    // Values 0–3 are treated as closed and 4–7 as open, so adding or subtracting 4
                    // toggles the state; for example 1 becomes 5 and 6 becomes 2.
                    if (block.getData() < 4) {
                        block.setData((byte) (block.getData()+4));
                        block.getWorld().playEffect(block.getLocation(), Effect.DOOR_TOGGLE, 0);
                    } else {
                        block.setData((byte) (block.getData()-4));
                        block.getWorld().playEffect(block.getLocation(), Effect.DOOR_TOGGLE, 0);
                    }
                    // Stops the held item from also being used by this click.
                    evt.setUseItemInHand(Event.Result.DENY);
                }

            }
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent evt) {
        if (updater == null) return;
        if (evt.getPlayer().hasPermission("irondoor.update")) {
            // Results without a case here send no message.
            switch (updater.getResult()) {
                case SUCCESS:
                    evt.getPlayer().sendMessage(ChatColor.GREEN + "IronDoorOpener update successfully downloaded. Reload the server to comeplete the update.");
                    break;
                case FAIL_DOWNLOAD:
                    evt.getPlayer().sendMessage(ChatColor.RED + "[ERROR] Could not download IronDoorOpener update.");
                    break;
                case FAIL_DBO:
                    evt.getPlayer().sendMessage(ChatColor.RED + "[ERROR] Could not connect to dev.bukkit.org in order to install the update for IronDoorOpener.");
                    break;
                case FAIL_NOVERSION:
                    evt.getPlayer().sendMessage(ChatColor.RED + "[ERROR] The author of IronDoorOpener has misconfigured their Auto Update system. Please report this to the IronDoorOpener author.");
                    break;
                case FAIL_BADID:
                    evt.getPlayer().sendMessage(ChatColor.RED + "[ERROR] Could not find a plugin with the id given. Please report this to the IronDoorOpener author.");
                    break;
                case FAIL_APIKEY:
                    evt.getPlayer().sendMessage(ChatColor.RED + "[ERROR] dev.bukkit.org rejected the API key provided in plugins/Updater/config.yml");
                    break;
                case UPDATE_AVAILABLE:
                    evt.getPlayer().sendMessage(ChatColor.GREEN + "An update for IronDoorOpener is available: " + updater.getLatestName());
                    evt.getPlayer().sendMessage(ChatColor.GREEN + "Download at " + updater.getLatestFileLink());
                    break;
            }
        }
    }

    /**
     * Returns false only when WorldGuard is enabled, the player has no region bypass, cannot
     * build, and the USE flag is not allowed for them; every other path, including a missing
     * WorldGuard, returns true.
     */
    public boolean checkProtection(Player player, Block block) {
        try {
            if (!getServer().getPluginManager().isPluginEnabled("WorldGuard")) return true;

            // Get WorldGuard plugin
            WorldGuardPlugin plugin = WorldGuardPlugin.inst();

            // Get applicable regions
            ApplicableRegionSet set = plugin.getGlobalRegionManager().get(block.getWorld())
                    .getApplicableRegions(BukkitUtil.toVector(block));

            // Players with region bypass are always allowed
            if (plugin.getGlobalRegionManager().hasBypass(player, block.getWorld())) return true;

            // Check applicable set with wrapPlayer as canBuild needs LocalPlayer
            if (set.canBuild(plugin.wrapPlayer(player))) return true;

            // If cannot build, last resort, check maybe only denying 'use'
            if (set.allows(DefaultFlag.USE, plugin.wrapPlayer(player))) return true;

            return false;

        } catch (Exception err) {
            // Any exception while querying WorldGuard is treated as allowed, so the door still
            // toggles.
            return true;
        }

    }
}
