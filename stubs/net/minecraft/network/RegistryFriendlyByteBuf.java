// Stand-in for Minecraft 26.1's RegistryFriendlyByteBuf, the buffer that play payloads are written to.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {}
