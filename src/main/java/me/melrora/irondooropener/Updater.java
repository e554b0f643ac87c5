/*
 * Looks up the files listed for one project on a servermods-style API and compares the newest one
 * against the running plugin's version. All the work runs in the constructor. It reads optional
 * host and api-key settings from Updater/config.yml beside the given file, sends the request and
 * parses the reply. It then leaves the outcome in result, with the newest file's name and link,
 * for callers to read through the Lombok getters.
 */
package me.melrora.irondooropener;

import static me.melrora.irondooropener.Updater.UpdateResult.*;

import java.io.*;
import java.net.*;
import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.*;

// Asks dev.bukkit.org for a newer file.
@Getter
public class Updater {
    public enum UpdateType { DEFAULT, NO_DOWNLOAD }
    public enum UpdateResult { SUCCESS, NO_UPDATE, FAIL_DBO, FAIL_DOWNLOAD, FAIL_NOVERSION, FAIL_BADID, FAIL_APIKEY, UPDATE_AVAILABLE }

    private UpdateResult result;
    private String latestName, latestFileLink;

    public Updater(JavaPlugin plugin, int projectId, File file, UpdateType type, boolean announce) {
        var config = YamlConfiguration.loadConfiguration(new File(file.getParentFile(), "Updater/config.yml"));
        try {
            var conn = new URL(config.getString("host", "https://api.curseforge.com") + "/servermods/files?projectIds=" + projectId).openConnection();
            if (config.containsKey("api-key")) conn.setRequestProperty("X-API-Key", config.getProperty("api-key"));
            if (conn instanceof HttpURLConnection http && http.getResponseCode() == 403) { result = FAIL_APIKEY; return; }
            var files = (JSONArray) JSONValue.parse(new InputStreamReader(conn.getInputStream()));
            if (files.isEmpty()) { result = FAIL_BADID; return; }
            // The last array entry is taken as the newest file.
            var latest = (JSONObject) files.get(files.size() - 1);
            latestName = (String) latest.get("name");
            latestFileLink = (String) latest.get("downloadUrl");
            // For example, the name "IronDoorOpener v2" with plugin version 1 contains " v" but
            // does not end in " v1", giving UPDATE_AVAILABLE.
            result = !latestName.contains(" v") ? FAIL_NOVERSION : latestName.endsWith(" v" + plugin.getDescription().getVersion()) ? NO_UPDATE : UPDATE_AVAILABLE;
        } catch (Exception e) {
            // Network, parse and cast failures all end here.
            result = FAIL_DBO;
        }
    }
}
