// Stand-in for Minecraft 26.1's shulker box block entity: only the size of its container.
package net.minecraft.world.level.block.entity;

public class ShulkerBoxBlockEntity {
    public static final int CONTAINER_SIZE = 27;
}
