// Bukkit stand-in.
package org.bukkit.entity;

public class Player {
    private final String[] permissions;
    public Player(String... permissions) { this.permissions = permissions; }
    /**
     * Only the listed permissions count.
     */
    public boolean hasPermission(String permission) { return java.util.List.of(permissions).contains(permission); }
    public void sendMessage(String message) { System.out.println(message); }
}
