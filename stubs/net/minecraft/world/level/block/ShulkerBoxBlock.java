// Stand-in for Minecraft 26.1's shulker box block.
package net.minecraft.world.level.block;

public class ShulkerBoxBlock extends Block {}
