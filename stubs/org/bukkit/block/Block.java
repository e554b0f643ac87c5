// Bukkit stand-in.
package org.bukkit.block;

import lombok.*;
import org.bukkit.*;

@Data @AllArgsConstructor
public class Block {
    private final World world;
    private final Material type;
    private int data;
    private final Block below;
    /**
     * Ignores the face and returns below.
     */
    public Block getRelative(BlockFace face) { return below; }
    public Block getLocation() { return this; }
}
