// Stand-in for Minecraft 26.1's items that the mod and its players use.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.ShulkerBoxBlock;

public class Items {
    public static final Item AIR = new Item(Identifier.withDefaultNamespace("air"), 64);
    /**
     * Bow and crossbow are plain items here, so they have no use duration, unlike Minecraft's.
     */
    public static final Item BOW = new Item(Identifier.withDefaultNamespace("bow"), 1);
    public static final Item CROSSBOW = new Item(Identifier.withDefaultNamespace("crossbow"), 1);
    public static final Item ARROW = new ArrowItem(Identifier.withDefaultNamespace("arrow"));
    public static final Item TIPPED_ARROW = new ArrowItem(Identifier.withDefaultNamespace("tipped_arrow"));
    public static final Item SPECTRAL_ARROW = new ArrowItem(Identifier.withDefaultNamespace("spectral_arrow"));
    public static final Item SHULKER_BOX = new BlockItem(Identifier.withDefaultNamespace("shulker_box"), 1, new ShulkerBoxBlock());
}
