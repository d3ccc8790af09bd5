// Stand-in for Minecraft 26.1's arrow items.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class ArrowItem extends Item {
    public ArrowItem(Identifier id) { super(id, 64); }
}
