// Stand-in for Minecraft 26.1's player abilities: instabuild is set for a creative player.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
