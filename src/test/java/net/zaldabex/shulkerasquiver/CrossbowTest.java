/*
 * Checks the triple-barreled crossbow's loading from a quiver. Use starts the draw and 57 player
 * ticks complete it. A server-side player's crossbow then holds three bolts of the selected type,
 * with custom data, model value and loading sound set, and that quiver slot is three bolts
 * shorter. Fewer than three bolts make use fail, a client-side level loads nothing, and findAmmo
 * stays empty while the quiver can supply the bolts.
 */
package net.zaldabex.shulkerasquiver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem;

class CrossbowTest {
    private static final TripleBarreledCrossbowItem CROSSBOW = (TripleBarreledCrossbowItem) TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW;

    @BeforeAll
    static void load() { Game.load(); }

    /**
     * Sets the game time to 500, which the load records as NextShotTick. It requires use to answer
     * CONSUME before ticking 0 through 56, which is 57 ticks.
     */
    private static Player drawnToFull(boolean clientSide, ItemStack quiver) {
        Player player = Game.player(clientSide, CROSSBOW, quiver);
        player.level().gameTime = 500;
        assertSame(InteractionResult.CONSUME, CROSSBOW.use(player.level(), player, InteractionHand.MAIN_HAND));
        for (int tick = 0; tick <= 56; tick++) player.tick();
        return player;
    }

    @Test
    void fullDrawLoadsThreeSelectedBoltsFromTheQuiver() {
        ItemStack quiver = Game.quiver(new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT, 9), new ItemStack(TripleBarreledCrossbow.PRISMARINE_BOLT, 4));
        // Chooses slot 1 with its 4 prismarine bolts, so slot 0's 9 plain bolts must stay
        // untouched.
        BoltSelectionComponent.applyToStack(quiver, 1);
        Player player = drawnToFull(false, quiver);
        ItemStack crossbow = player.getMainHandItem();

        // Loading at full draw does not end the use.
        assertTrue(player.isUsingItem());
        // 4 - 3 = 1 prismarine bolt is left.
        assertEquals(1, quiver.get(DataComponents.CONTAINER).getStackInSlot(1).getCount());
        assertEquals(9, quiver.get(DataComponents.CONTAINER).getStackInSlot(0).getCount());
        List<ItemStack> loaded = crossbow.get(DataComponents.CHARGED_PROJECTILES).items();
        assertEquals(3, loaded.size());
        assertTrue(loaded.stream().allMatch(bolt -> bolt.is(TripleBarreledCrossbow.PRISMARINE_BOLT) && bolt.getCount() == 1));
        assertEquals("{IsAmethyst=false, IsEcho=false, IsPrismarine=true, NextShotTick=500, ShotsRemaining=3}",
            crossbow.get(DataComponents.CUSTOM_DATA).tag().toString());
        assertEquals(List.of(33.0F), crossbow.get(DataComponents.CUSTOM_MODEL_DATA).floats());
        assertEquals(List.of(SoundEvents.CROSSBOW_LOADING_END), player.level().sounds);
    }

    @Test
    void fewerThanThreeBoltsOrAClientLevelLoadNothing() {
        Player player = Game.player(false, CROSSBOW, Game.quiver(new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 2)));
        // Two bolts are under three, so use fails and no draw begins.
        assertSame(InteractionResult.FAIL, CROSSBOW.use(player.level(), player, InteractionHand.MAIN_HAND));
        assertFalse(player.isUsingItem());

        ItemStack quiver = Game.quiver(new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 5));
        // On a client-side level the full draw still runs but loads nothing, and all 5 bolts stay
        // in the quiver.
        Player client = drawnToFull(true, quiver);
        assertNull(client.getMainHandItem().get(DataComponents.CHARGED_PROJECTILES));
        assertEquals(5, quiver.get(DataComponents.CONTAINER).getStackInSlot(0).getCount());
    }

    @Test
    void findAmmoIsEmptyOnlyWhileTheQuiverHoldsThreeSelectedBolts() {
        ItemStack quiver = Game.quiver(new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 3));
        Player player = Game.player(false, CROSSBOW, quiver);
        ItemStack loose = new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT, 5);
        player.getInventory().setItem(0, loose);

        // While the quiver holds three selected bolts, findAmmo gives an empty stack even though
        // loose bolts sit in slot 0.
        assertTrue(TripleBarreledCrossbow.findAmmo(player).isEmpty());
        QuiverHandler.consumeBolt(player);
        // After consumeBolt has taken from the quiver it no longer qualifies, and findAmmo returns
        // the loose stack itself.
        assertSame(loose, TripleBarreledCrossbow.findAmmo(player));
    }
}
