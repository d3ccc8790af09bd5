/*
 * Intercepts a player touching a landed arrow and, for vanilla arrows and triplebarreledcrossbow
 * bolts, offers a copy of the item to the quiver handler instead of the normal pickup. If the
 * quiver accepts it, the pickup sound plays, the arrow entity is removed and the vanilla handler
 * is cancelled. On any early return or refusal, vanilla pickup runs as usual.
 */
package net.zaldabex.shulkerasquiver.mixin;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowPickupMixin {
    
    @Shadow protected int inGroundTime;
    @Shadow protected abstract boolean isInGround();
    @Shadow public abstract ItemStack getPickupItem();
    
    @Inject(method = "playerTouch", at = @At("HEAD"), cancellable = true)
    private void instantQuiverPickupSafe(Player player, CallbackInfo ci) {
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        
        // Creative players, arrows not allowed to be picked up, and arrows that have spent no
        // ticks in the ground all fall through to vanilla handling.
        if (player.getAbilities().instabuild) return;
        if (arrow.pickup != AbstractArrow.Pickup.ALLOWED) return;
        if (this.inGroundTime == 0) return; 
        // No-physics arrows count as landed even when isInGround is false.
        if (!this.isInGround() && !arrow.isNoPhysics()) return;
        
        ItemStack arrowStack = this.getPickupItem();
        if (arrowStack.isEmpty()) return;

        boolean isVanillaArrow = arrowStack.is(Items.ARROW) || arrowStack.is(Items.TIPPED_ARROW) || arrowStack.is(Items.SPECTRAL_ARROW);
        
        boolean isModdedBolt = false;
        // Bolts from the other mod are matched by registry id: the namespace must be
        // triplebarreledcrossbow and the path must contain "bolt".
        Identifier id = arrowStack.getItem().builtInRegistryHolder().key().identifier();
        if (id.getNamespace().equals("triplebarreledcrossbow") && id.getPath().contains("bolt")) {
            isModdedBolt = true;
        }

        // Hand the ammo to the quiver; the entity is only removed if the quiver took it
        if ((isVanillaArrow || isModdedBolt) && QuiverHandler.addArrowToQuiver(arrowStack.copy(), player)) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.2F, 
                ((player.getRandom().nextFloat() - player.getRandom().nextFloat()) * 0.7F + 1.0F));
            
            arrow.discard();
            ci.cancel();
        }
    }
}
