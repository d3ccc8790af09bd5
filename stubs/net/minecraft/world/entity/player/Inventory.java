// Stand-in for Minecraft 26.1's player inventory: slots 0-35, hotbar first.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    // Puts the whole stack into the first empty slot and empties the passed stack; false when no slot is free.
    public boolean add(ItemStack stack) {
        // No merging into matching stacks, unlike Minecraft, which fills those before empty slots.
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.copy();
                stack.shrink(stack.getCount());
                return true;
            }
        }
        return false;
    }
}
