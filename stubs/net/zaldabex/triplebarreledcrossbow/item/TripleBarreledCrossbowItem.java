// Stand-in for the triple-barreled crossbow item of the other mod: drawing starts only when it finds ammo, and
// its use tick, which the quiver hooks into, does nothing of its own.
package net.zaldabex.triplebarreledcrossbow.item;

import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;

public class TripleBarreledCrossbowItem extends Item {
    public TripleBarreledCrossbowItem(Identifier id) { super(id, 1); }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (TripleBarreledCrossbow.findAmmo(player).isEmpty()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {}

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
}
