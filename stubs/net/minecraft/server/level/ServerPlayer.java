// Stand-in for Minecraft 26.1's ServerPlayer: the player as the server holds it, with its own inventory.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }
}
