// Stand-in for Minecraft 26.1's projectiles loaded in a crossbow.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ChargedProjectiles(List<ItemStack> items) {
    public static ChargedProjectiles ofNonEmpty(List<ItemStack> items) {
        return new ChargedProjectiles(items.stream().filter(stack -> !stack.isEmpty()).map(ItemStack::copy).toList());
    }

    public boolean isEmpty() { return items.isEmpty(); }
}
