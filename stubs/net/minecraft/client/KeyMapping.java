// Stand-in for Minecraft 26.1's KeyMapping (with NeoForge's conflict context): the game sets it down and up
// on key events.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public record Category(Identifier id) {}

    public final String name;
    public final KeyConflictContext conflictContext;
    public final int keyCode;
    public final Category category;
    private boolean down;

    public KeyMapping(String name, KeyConflictContext conflictContext, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.conflictContext = conflictContext;
        this.keyCode = keyCode;
        this.category = category;
    }

    /**
     * Ignores the conflict context, unlike NeoForge, which also requires it to be active.
     */
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
}
