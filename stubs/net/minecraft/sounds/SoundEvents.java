// Stand-in for Minecraft 26.1's sound events that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent ITEM_PICKUP = new SoundEvent(Identifier.withDefaultNamespace("entity.item.pickup"));
    public static final SoundEvent CROSSBOW_LOADING_END = new SoundEvent(Identifier.withDefaultNamespace("item.crossbow.loading_end"));
}
