// Stand-in for Minecraft 26.1's Player: inventory, abilities, open menu and the ammo search that bows use.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }

    // An arrow in the offhand, else the first in slots 0-35; a creative player gets a new arrow; else EMPTY.
    public ItemStack getProjectile(ItemStack weapon) {
        // The weapon argument is ignored, unlike Minecraft, which picks ammo by the weapon.
        if (getOffhandItem().getItem() instanceof ArrowItem) {
            return getOffhandItem();
        }
        for (int i = 0; i < 36; i++) {
            if (inventory.getItem(i).getItem() instanceof ArrowItem) {
                return inventory.getItem(i);
            }
        }
        return abilities.instabuild ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }
}
