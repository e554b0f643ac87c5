// Bukkit stand-in with WorldGuard on; main is the README's example.
package org.bukkit;

import java.io.File;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private Listener listener;

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, Object plugin) { this.listener = listener; }
    /**
     * Only WorldGuard counts as enabled here.
     */
    public boolean isPluginEnabled(String name) { return name.equals("WorldGuard"); }

    void callEvent(Object event) throws Exception {
        for (var method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        var server = new Server();
        var description = new YamlConfiguration();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.enable(server, new File(args.length > 0 ? args[0] : "plugins", description.getProperty("name") + ".jar"), description);
        var lower = new Block(new World("world"), Material.IRON_DOOR_BLOCK, 0, null);
        var opener = new Player("irondoor.open");
        for (var player : java.util.List.of(new Player(), opener, opener)) {
            server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(lower.getWorld(), Material.IRON_DOOR_BLOCK, 8, lower)));
            System.out.println("door open: " + (lower.getData() >= 4));
        }
        server.callEvent(new PlayerJoinEvent(new Player("irondoor.update")));
    }
}
