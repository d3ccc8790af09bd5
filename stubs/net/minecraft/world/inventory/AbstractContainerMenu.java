// Stand-in for Minecraft 26.1's open menu. Here the client holds its own copy of the player, so there is no
// one to push changes to, and broadcastChanges does nothing.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public void broadcastChanges() {}
}
