// Stand-in for Minecraft 26.1's Entity: its level, a random source and removal; every entity stands at 0, 0, 0.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final Random random = new Random();
    private boolean removed;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public Random getRandom() { return random; }
    public double getX() { return 0; }
    public double getY() { return 0; }
    public double getZ() { return 0; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
}
