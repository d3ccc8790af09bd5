// Stand-in for Minecraft 26.1's hands.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
