/*
 * Checks where an arrow or bolt lying in the ground goes when a player touches it. The landed
 * helper builds the entity in the ground and ticks it a chosen number of times. After at least one
 * tick, a touch by a survival player moves it into the quiver with a pickup sound. A fresh arrow,
 * a creative player or a full quiver leaves the pickup to vanilla, which puts it in the inventory.
 */
package net.zaldabex.shulkerasquiver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;

class PickupTest {
    @BeforeAll
    static void load() { Game.load(); }

    private static AbstractArrow landed(Player player, ItemStack pickup, int ticksInGround) {
        AbstractArrow arrow = new AbstractArrow(player.level(), pickup) {};
        arrow.setInGround(true);
        // Zero ticks keeps the arrow fresh.
        for (int i = 0; i < ticksInGround; i++) arrow.tick();
        return arrow;
    }

    @Test
    void touchedArrowsAndBoltsGoIntoTheQuiver() {
        // Slot 1 holds 10 arrows, so a touched arrow merges there to make 11. The echo bolt
        // matches no slot and goes into a new slot 2.
        ItemStack quiver = Game.quiver(new ItemStack(Items.SPECTRAL_ARROW, 2), new ItemStack(Items.ARROW, 10));
        Player player = Game.player(false, Items.BOW, quiver);

        AbstractArrow arrow = landed(player, new ItemStack(Items.ARROW), 1);
        arrow.playerTouch(player);
        landed(player, new ItemStack(TripleBarreledCrossbow.ECHO_BOLT), 1).playerTouch(player);

        assertTrue(arrow.isRemoved());
        assertEquals(11, quiver.get(DataComponents.CONTAINER).getStackInSlot(1).getCount());
        assertTrue(quiver.get(DataComponents.CONTAINER).getStackInSlot(2).is(TripleBarreledCrossbow.ECHO_BOLT));
        assertTrue(player.getInventory().getItem(0).isEmpty());
        // One sound is recorded per pickup into the quiver.
        assertEquals(List.of(SoundEvents.ITEM_PICKUP, SoundEvents.ITEM_PICKUP), player.level().sounds);
    }

    @Test
    void freshArrowsCreativePlayersAndFullQuiversAreLeftToVanilla() {
        ItemStack quiver = Game.quiver();
        Player player = Game.player(false, Items.BOW, quiver);

        AbstractArrow fresh = landed(player, new ItemStack(Items.ARROW), 0);
        fresh.playerTouch(player);
        assertTrue(fresh.isRemoved());
        assertTrue(player.getInventory().getItem(0).is(Items.ARROW));

        // instabuild marks the player as creative.
        player.getAbilities().instabuild = true;
        landed(player, new ItemStack(Items.ARROW), 1).playerTouch(player);
        assertTrue(player.getInventory().getItem(1).is(Items.ARROW));
        player.getAbilities().instabuild = false;

        // 27 stacks of 64 leave no room. The touched arrow lands in inventory slot 2, and the
        // quiver keeps its 27 slots.
        List<ItemStack> full = new ArrayList<>(Collections.nCopies(27, new ItemStack(Items.ARROW, 64)));
        quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(full));
        landed(player, new ItemStack(Items.ARROW), 1).playerTouch(player);
        assertTrue(player.getInventory().getItem(2).is(Items.ARROW));
        assertEquals(27, quiver.get(DataComponents.CONTAINER).getSlots());
        // None of the three pickups went into the quiver, and none recorded a sound.
        assertTrue(player.level().sounds.isEmpty());
    }
}
