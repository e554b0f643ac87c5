// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

@Getter
public class JavaPlugin {
    private Server server;
    private File file, configFile;
    private YamlConfiguration description, config;

    public void enable(Server server, File file, YamlConfiguration description) {
        this.server = server; this.file = file; this.description = description;
        config = YamlConfiguration.loadConfiguration(configFile = new File(file.getPath().replace(".jar", "/config.yml")));
        onEnable();
    }
    public void onEnable() {}
    /**
     * Rethrows save errors, whereas Bukkit's saveConfig logs them.
     */
    @SneakyThrows public void saveConfig() { config.save(configFile); }
}
