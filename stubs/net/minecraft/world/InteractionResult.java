// Stand-in for Minecraft 26.1's item use results.
package net.minecraft.world;

public enum InteractionResult { CONSUME, FAIL }
