/*
 * Checks how a bow takes arrows from the quiver and how the quiver is found. getProjectile only
 * reports the selected arrow until the player starts using the bow, then takes one. Loose arrows
 * in the inventory come before the quiver. A quiver is a shulker box named quiver, looked for in
 * the offhand before the inventory. consumeArrow leaves an emptied slot in place and will not hand
 * out a stack that is not an arrow.
 */
package net.zaldabex.shulkerasquiver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;

class ShootingTest {
    @BeforeAll
    static void load() { Game.load(); }

    private static ItemStack slot(ItemStack quiver, int slot) {
        return quiver.get(DataComponents.CONTAINER).getStackInSlot(slot);
    }

    @Test
    void bowChecksThenTakesOneArrowOfTheSelectedSlot() {
        ItemStack quiver = Game.quiver(new ItemStack(Items.ARROW, 5), new ItemStack(Items.SPECTRAL_ARROW, 3));
        // Selects slot 1, the 3 spectral arrows.
        ArrowSelectionComponent.applyToStack(quiver, 1);
        Player player = Game.player(false, Items.BOW, quiver);

        ItemStack checked = player.getProjectile(player.getMainHandItem());
        assertTrue(checked.is(Items.SPECTRAL_ARROW));
        // The draw is given up, and another player checks on the same server thread: neither takes an arrow.
        ItemStack otherQuiver = Game.quiver(new ItemStack(Items.ARROW, 5));
        // A fresh bow stack checked by a different player on the same thread.
        Game.player(false, Items.BOW, otherQuiver).getProjectile(new ItemStack(Items.BOW));
        assertTrue(player.getProjectile(player.getMainHandItem()).is(Items.SPECTRAL_ARROW));
        // Neither check took anything: 3 spectral arrows and 5 arrows remain.
        assertEquals(3, slot(quiver, 1).getCount());
        assertEquals(5, slot(otherQuiver, 0).getCount());

        player.startUsingItem(InteractionHand.MAIN_HAND);
        // Now the player is drawing, so the call takes one spectral arrow. Slot 1 goes from 3 to 2
        // and slot 0 keeps its 5.
        ItemStack fired = player.getProjectile(player.getMainHandItem());
        assertTrue(fired.is(Items.SPECTRAL_ARROW));
        assertEquals(1, fired.getCount());
        assertEquals(2, slot(quiver, 1).getCount());
        assertEquals(5, slot(quiver, 0).getCount());

        ItemStack loose = new ItemStack(Items.ARROW, 2);
        // Loose arrows in inventory slot 0 come first. getProjectile returns that very stack,
        // twice, and the quiver's 2 spectral arrows stay.
        player.getInventory().setItem(0, loose);
        assertSame(loose, player.getProjectile(player.getMainHandItem()));
        assertSame(loose, player.getProjectile(player.getMainHandItem()));
        assertEquals(2, slot(quiver, 1).getCount());
    }

    @Test
    void quiverIsANamedShulkerBoxFoundInTheOffhandFirst() {
        ItemStack named = Game.quiver();
        // Spaces around the name and its letter case are ignored, but "quivers" is a different
        // name.
        named.set(DataComponents.CUSTOM_NAME, Component.literal(" QuiVer "));
        assertTrue(QuiverHandler.isQuiver(named));
        named.set(DataComponents.CUSTOM_NAME, Component.literal("quivers"));
        assertFalse(QuiverHandler.isQuiver(named));
        ItemStack bow = new ItemStack(Items.BOW);
        // A bow with the same name is not taken as a quiver.
        bow.set(DataComponents.CUSTOM_NAME, Component.literal("quiver"));
        assertFalse(QuiverHandler.isQuiver(bow));

        Player player = Game.player(false, Items.BOW, Game.quiver());
        ItemStack offhand = Game.quiver();
        // The named bow in slot 0 is passed over. The offhand quiver wins over the one in slot 9,
        // which is found once the offhand is empty.
        player.getInventory().setItem(0, bow);
        player.setItemInHand(InteractionHand.OFF_HAND, offhand);
        assertSame(offhand, QuiverHandler.findQuiver(player));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        assertSame(player.getInventory().getItem(9), QuiverHandler.findQuiver(player));
    }

    @Test
    void theLastArrowEmptiesItsSlotAndAnythingElseIsNotShot() {
        // Slot 0 has the last arrow and slot 1 a bow.
        ItemStack quiver = Game.quiver(new ItemStack(Items.ARROW, 1), new ItemStack(Items.BOW));
        Player player = Game.player(false, Items.BOW, quiver);

        assertEquals(1, QuiverHandler.consumeArrow(player).getCount());
        ItemContainerContents after = quiver.get(DataComponents.CONTAINER);
        // The emptied slot stays, so the container still has 2 slots and the bow keeps index 1.
        assertEquals(2, after.getSlots());
        assertTrue(after.getStackInSlot(0).isEmpty());
        assertTrue(after.getStackInSlot(1).is(Items.BOW));
        assertTrue(QuiverHandler.peekSelectedArrow(player).isEmpty());

        // With the selection on the bow, nothing is shot. With no loose arrows either,
        // getProjectile returns empty.
        ArrowSelectionComponent.applyToStack(quiver, 1);
        assertTrue(QuiverHandler.consumeArrow(player).isEmpty());
        assertTrue(player.getProjectile(player.getMainHandItem()).isEmpty());
    }
}
