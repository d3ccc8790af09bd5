// Stand-in for Minecraft 26.1's BlockItem: the item that places a block.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Identifier id, int maxStackSize, Block block) {
        super(id, maxStackSize);
        this.block = block;
    }

    public Block getBlock() { return block; }
}
