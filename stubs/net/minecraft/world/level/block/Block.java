// Stand-in for Minecraft 26.1's Block.
package net.minecraft.world.level.block;

public class Block {}
