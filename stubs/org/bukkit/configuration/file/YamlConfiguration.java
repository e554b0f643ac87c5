// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

/**
 * Reads flat Properties-style keys, not nested YAML.
 */
public class YamlConfiguration extends Properties {
    public String getString(String path, String def) { return getProperty(path, def); }
    public void set(String path, Object value) { put(path, value); }
    public String getVersion() { return getProperty("version"); }
    public static YamlConfiguration loadConfiguration(File file) {
        var config = new YamlConfiguration();
        try (var in = new FileReader(file)) { config.load(in); } catch (IOException e) {}
        return config;
    }
    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (var out = new PrintWriter(file)) { forEach((key, value) -> out.println(key + ": " + value)); }
    }
}
