// Stand-in for Minecraft 26.1's Registry type, named by registry keys.
package net.minecraft.core;

public interface Registry<T> {}
