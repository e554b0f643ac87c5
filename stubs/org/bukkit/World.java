// Bukkit stand-in.
package org.bukkit;

public record World(String name) {
    /**
     * Only prints the effect.
     */
    public void playEffect(Object location, Effect effect, int data) { System.out.println(effect); }
}
