/*
 * Lets the triple-barreled crossbow load from a quiver. In use, drawing starts when the quiver
 * holds at least three selected bolts. In onUseTick, on the server only, a full draw takes three
 * bolts, stores them as charged projectiles, and writes shot state and a model value onto the
 * crossbow stack. Without a quiver or with fewer than three bolts, both hooks return early and the
 * crossbow's own logic stays in charge.
 */
package net.zaldabex.shulkerasquiver.mixin;

import java.util.List;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem")
public class TripleBarreledCrossbowItemMixin {
    
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void forceLoadFromQuiver(Level level, Player player, InteractionHand hand, 
                                     CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack stack = player.getItemInHand(hand);
        
        // An already charged crossbow skips this hook and goes to the original use.
        if (isChargedLocal(stack)) return;
        
        ItemStack quiver = QuiverHandler.findQuiver(player);
        if (!quiver.isEmpty() && QuiverHandler.countSelectedBolts(player) >= 3) {
            // Starting the draw and setting CONSUME cancels the original use method.
            player.startUsingItem(hand);
            cir.setReturnValue(InteractionResult.CONSUME);
        }
    }
    
    @Inject(method = "onUseTick", at = @At("HEAD"))
    private void chargeFromQuiverInTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks, CallbackInfo ci) {
        if (level.isClientSide() || !(entity instanceof Player player)) return;
        
        ItemStack quiver = QuiverHandler.findQuiver(player);
        if (quiver.isEmpty() || QuiverHandler.countSelectedBolts(player) < 3) return;
        
        // Elapsed ticks are the use duration minus the remaining ticks. For example, 20 ticks
        // below the duration gives useTicks 20 and progress 20/56, about 0.36.
        int useTicks = stack.getUseDuration(entity) - remainingUseTicks;
        float pullProgress = getPullProgressLocal(useTicks);
        
        // The charged check stops later ticks of the same held draw from loading again once
        // projectiles are set.
        if (pullProgress >= 1.0F && !isChargedLocal(stack)) {
            // The bolt is peeked before the three consumes so its type is known; every projectile
            // copies that one bolt.
            ItemStack bolt = QuiverHandler.peekSelectedBolt(player);
            if (bolt.isEmpty()) return;
            
            // One bolt is taken per projectile. The consume results are ignored, so the earlier
            // count of at least three is the only guard.
            for (int i = 0; i < 3; i++) {
                QuiverHandler.consumeBolt(player);
            }
            
            stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.ofNonEmpty(
                List.of(bolt.copyWithCount(1), bolt.copyWithCount(1), bolt.copyWithCount(1))));
            
            CompoundTag tag = new CompoundTag();
            // Shot state starts at three shots, with the next shot due at the current game time.
            tag.putInt("ShotsRemaining", 3);
            tag.putLong("NextShotTick", level.getGameTime());
            
            Identifier id = bolt.getItem().builtInRegistryHolder().key().identifier();
            // Flags come from substrings of the id path. A path matching several substrings sets
            // several flags, but getModelDataValueLocal checks amethyst first, then echo, then
            // prismarine.
            tag.putBoolean("IsAmethyst", id.getPath().contains("amethyst"));
            tag.putBoolean("IsEcho", id.getPath().contains("echo"));
            tag.putBoolean("IsPrismarine", id.getPath().contains("prismarine"));
            
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            
            // For example, an echo bolt with 3 shots gives 20 + 3 = 23 as the first model float.
            int modelValue = getModelDataValueLocal(3, tag);
            stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(
                List.of((float) modelValue),
                List.of(),
                List.of(),
                List.of()
            ));
            
            level.playSound(null, player.getX(), player.getY(), player.getZ(), 
                          SoundEvents.CROSSBOW_LOADING_END, SoundSource.PLAYERS, 
                          1.0F, 1.0F / (level.getRandom().nextFloat() * 0.5F + 1.0F) + 0.2F);
                          
            // Sends the changed crossbow stack to the client straight away.
            player.containerMenu.broadcastChanges();
        }
    }
    
    private static int getModelDataValueLocal(int shots, CompoundTag tag) {
        int base = 0;
        // The base depends on bolt type: plain 0, amethyst 10, echo 20, prismarine 30. Adding 3
        // shots gives 3, 13, 23 or 33.
        if (tag.getBooleanOr("IsAmethyst", false)) base = 10;
        else if (tag.getBooleanOr("IsEcho", false)) base = 20;
        else if (tag.getBooleanOr("IsPrismarine", false)) base = 30;
        return base + shots;
    }
    
    private static float getPullProgressLocal(int useTicks) {
        // A full draw takes 56 ticks, so 28 ticks gives 0.5. Longer draws clamp to 1.0 and
        // negative values clamp to 0.
        return Mth.clamp(useTicks / 56.0F, 0.0F, 1.0F);
    }
    
    private static boolean isChargedLocal(ItemStack stack) {
        ChargedProjectiles cp = stack.get(DataComponents.CHARGED_PROJECTILES);
        // A missing component and an empty projectile list both count as uncharged.
        return cp != null && !cp.isEmpty();
    }
}
