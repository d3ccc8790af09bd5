// Stand-in for Minecraft 26.1's Item: its registry id, stack size, and the use hooks an item may override.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Item {
    private final Holder.Reference<Item> holder;
    private final int maxStackSize;

    public Item(Identifier id, int maxStackSize) {
        this.holder = new Holder.Reference<>(new ResourceKey<>(id));
        this.maxStackSize = maxStackSize;
    }

    public Holder.Reference<Item> builtInRegistryHolder() { return holder; }
    public int getMaxStackSize() { return maxStackSize; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {}
}
