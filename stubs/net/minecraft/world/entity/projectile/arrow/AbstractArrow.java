// Stand-in for Minecraft 26.1's AbstractArrow: lands in the ground, counts its ticks there, and is picked up
// on touch into the player's inventory.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
    /**
     * Pickup has no CREATIVE_ONLY value here, unlike Minecraft's.
     */
    public enum Pickup { DISALLOWED, ALLOWED }

    // As for an arrow that a survival player shot.
    public Pickup pickup = Pickup.ALLOWED;
    protected int inGroundTime;
    private boolean inGround;
    private final ItemStack pickupItem;

    protected AbstractArrow(Level level, ItemStack pickupItem) {
        super(level);
        this.pickupItem = pickupItem.copy();
    }

    protected boolean isInGround() { return inGround; }
    public void setInGround(boolean inGround) { this.inGround = inGround; }
    public boolean isNoPhysics() { return false; }
    public ItemStack getPickupItem() { return pickupItem.copy(); }

    public void tick() {
        if (inGround) inGroundTime++;
    }

    public void playerTouch(Player player) {
        if (!level().isClientSide() && (isInGround() || isNoPhysics()) && pickup == Pickup.ALLOWED
                && player.getInventory().add(getPickupItem())) {
            discard();
        }
    }
}
