package net.zaldabex.shulkerasquiver.mixin;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerMixin {
    
    private static final Identifier TRIPLE_BARRELED_CROSSBOW = 
        Identifier.fromNamespaceAndPath("triplebarreledcrossbow", "triple_barreled_crossbow");
        
    // Set once a peeked stack has been returned to this player, so the call during the draw consumes from the quiver
    @Unique
    private boolean quiverPeeked = false;
    
    /**
     * Only steps in when vanilla found no ammo; getProjectile is expected to be called twice per
     * shot, first to check before the draw and then to take while drawing.
     */
    @Inject(method = "getProjectile", at = @At("RETURN"), cancellable = true)
    private void pullFromQuiverCorrectly(ItemStack shootable, CallbackInfoReturnable<ItemStack> cir) {
        if (!cir.getReturnValue().isEmpty()) {
            quiverPeeked = false; // reset the flag if vanilla found ammo
            return;
        }
        
        Player player = (Player) (Object) this;
        ItemStack held = player.getMainHandItem();
        // The triple crossbow pulls from the bolt selection, everything else from the arrow
        // selection.
        boolean isTripleCrossbow = held.getItem().builtInRegistryHolder().is(TRIPLE_BARRELED_CROSSBOW);
        
        // only peek if the previous call did not already return a peeked stack for this draw
        if (!quiverPeeked || !player.isUsingItem()) {
            // The first call only peeks, so nothing leaves the quiver if the shot is not taken.
            ItemStack peek = isTripleCrossbow ? QuiverHandler.peekSelectedBolt(player) : QuiverHandler.peekSelectedArrow(player);
            if (!peek.isEmpty()) {
                cir.setReturnValue(peek.copy());
                quiverPeeked = true; // the next call during the draw takes the ammo out of the quiver
                return;
            }
        }
        
        // Reached on the call after a peek, or when the peek was empty; the flag is cleared
        // afterwards so the next shot starts with a peek again.
        ItemStack ammo = isTripleCrossbow ? QuiverHandler.consumeBolt(player) : QuiverHandler.consumeArrow(player);
        if (!ammo.isEmpty()) {
            cir.setReturnValue(ammo.copy());
        }
        
        quiverPeeked = false;
    }
}
