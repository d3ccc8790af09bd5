/*
 * Makes the crossbow's ammo search return an empty stack when a quiver holds at least three
 * selected bolts, so its inventory lookup is skipped. Otherwise the original findAmmo runs
 * unchanged.
 */
package net.zaldabex.shulkerasquiver.mixin;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow")
public class TripleBarreledCrossbowMixin {
    
    @Inject(method = "findAmmo", at = @At("HEAD"), cancellable = true)
    private static void useQuiverAsAmmoSource(Player player, CallbackInfoReturnable<ItemStack> cir) {
        // A missing quiver, or one with fewer than three bolts, falls back to the original search.
        if (!QuiverHandler.findQuiver(player).isEmpty() && QuiverHandler.countSelectedBolts(player) >= 3) {
            cir.setReturnValue(ItemStack.EMPTY);
        }
    }
}
