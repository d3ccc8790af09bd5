/*
 * Drives the choosing key end to end. A test holds G and ticks the client player, scrolls the
 * mouse wheel and reads what the GUI layers draw. It then releases G and checks the slot stored on
 * the client's quiver and on the server player's own copy. Each test puts fresh client and server
 * players on the shared Minecraft instance through holding, while the key mapping and event bus
 * persist across tests. The cases cover slots of one type merging, the three-bolt rule, a weapon
 * swap mid-choice, nothing to choose, and wrapping backwards.
 */
package net.zaldabex.shulkerasquiver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;

class ChoosingTest {
    private static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void load() { Game.load(); }

    /**
     * Runs after every test, pass or fail, so a test stopped with G held cannot leave the list
     * open for the next one.
     */
    @AfterEach
    void releaseKey() { Game.setKeyAndTick(false); }

    // The client and the server each hold the weapon and their own copy of the quiver; returns the server's.
    private static ItemStack holding(Item weapon, ItemStack clientQuiver) {
        // Without the copy both players would share one stack, and the server-side asserts would
        // pass even if no selection were ever sent.
        MC.serverPlayer = (ServerPlayer) Game.player(false, weapon, clientQuiver.copy());
        MC.player = Game.player(true, weapon, clientQuiver);
        return QuiverHandler.findQuiver(MC.serverPlayer);
    }

    private static ItemStack tipped() {
        ItemStack tipped = new ItemStack(Items.TIPPED_ARROW, 4);
        tipped.set(DataComponents.POTION_CONTENTS, new PotionContents("swiftness"));
        return tipped;
    }

    @Test
    void holdKeyScrollReleaseChoosesTheArrowSlotOnClientAndServer() {
        // Slot 2 holds the same item as slot 0, so the list has two entries: regular arrows at
        // slot 0 and tipped arrows at slot 3. Empty slot 1 is skipped.
        ItemStack quiver = Game.quiver(new ItemStack(Items.ARROW, 8), ItemStack.EMPTY, new ItemStack(Items.ARROW, 3), tipped());
        ItemStack serverQuiver = holding(Items.BOW, quiver);

        // In single player the integrated server's player ticks too; its tick leaves the client's chooser alone.
        Game.KEY_MAPPINGS.keyMappings.get(0).setDown(true);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(MC.serverPlayer));
        assertEquals(List.of(), Game.renderFrame());
        // The client tick with G down opens the list on its first entry.
        Game.setKeyAndTick(true);
        assertEquals(List.of("Selection: Regular Arrow"), Game.renderFrame());
        // True means the scroll was cancelled, so the hotbar keeps its slot. One step forward
        // lands on the tipped arrows.
        assertTrue(Game.scroll(1));
        assertEquals(List.of("Selection: arrow.effect.swiftness"), Game.renderFrame());
        Game.setKeyAndTick(false);

        assertEquals(List.of(), Game.renderFrame());
        // Slot 3 is stored on the client's stack and, through the packet, on the server's copy.
        assertEquals(3, ArrowSelectionComponent.getFromStack(quiver));
        assertEquals(3, ArrowSelectionComponent.getFromStack(serverQuiver));
        // Neither call happens during a draw, so each is only a check. The second still answers
        // with the tipped arrow of slot 3.
        MC.serverPlayer.getProjectile(MC.serverPlayer.getMainHandItem());
        assertTrue(MC.serverPlayer.getProjectile(MC.serverPlayer.getMainHandItem()).is(Items.TIPPED_ARROW));
    }

    @Test
    void withTheTripleCrossbowOnlyBoltTypesWithThreeInAllAreOffered() {
        // Echo bolts count 2, under three, so they are left out. Amethyst bolts count 2 + 1 = 3
        // and are the only entry, so a forward scroll wraps back to them, stored as their first
        // slot, 1.
        ItemStack quiver = Game.quiver(new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 2),
            new ItemStack(TripleBarreledCrossbow.AMETHYST_BOLT, 2), new ItemStack(TripleBarreledCrossbow.AMETHYST_BOLT, 1));
        ItemStack serverQuiver = holding(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW, quiver);

        Game.setKeyAndTick(true);
        assertTrue(Game.scroll(1));
        assertEquals(List.of("Selection: Amethyst Bolt"), Game.renderFrame());
        Game.setKeyAndTick(false);

        assertEquals(1, BoltSelectionComponent.getFromStack(quiver));
        assertEquals(1, BoltSelectionComponent.getFromStack(serverQuiver));
        // The arrow selection was never set on this quiver and reads 0.
        assertEquals(0, ArrowSelectionComponent.getFromStack(serverQuiver));
    }

    @Test
    void switchingWeaponsWhileChoosingKeepsTheListThatWasOpened() {
        ItemStack serverQuiver = holding(Items.BOW, Game.quiver(new ItemStack(Items.ARROW, 8), new ItemStack(Items.SPECTRAL_ARROW, 3), tipped()));
        Game.setKeyAndTick(true);
        Game.scroll(1);
        // The swap comes after one scroll, onto the spectral arrows at slot 1. The arrow list
        // opened with the bow stays, so the next scroll reaches the tipped arrows at slot 2 and no
        // bolt selection is written.
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW));
        Game.scroll(1);
        assertEquals(List.of("Selection: arrow.effect.swiftness"), Game.renderFrame());
        Game.setKeyAndTick(false);
        assertEquals(2, ArrowSelectionComponent.getFromStack(serverQuiver));
        assertNull(serverQuiver.get(BoltSelectionComponent.BOLT_SELECTION.get()));
    }

    @Test
    void nothingToChooseIsToldAndScrollingBackWrapsToTheLastType() {
        List<String> chat = MC.gui.hud.getChat().messages;
        // A bow with only echo bolts has no arrows to offer. Pressing G posts "No projectiles in
        // quiver" to chat, draws nothing, leaves scrolls uncancelled and stores no selection.
        ItemStack serverQuiver = holding(Items.BOW, Game.quiver(new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 9)));
        Game.setKeyAndTick(true);
        assertEquals("§cNo projectiles in quiver", chat.get(chat.size() - 1));
        assertEquals(List.of(), Game.renderFrame());
        assertFalse(Game.scroll(1));
        Game.setKeyAndTick(false);
        assertNull(serverQuiver.get(ArrowSelectionComponent.ARROW_SELECTION.get()));

        // Two echo bolts are under the three the triple-barreled crossbow needs, so pressing G
        // adds one more message.
        holding(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW, Game.quiver(new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 2)));
        int told = chat.size();
        Game.setKeyAndTick(true);
        assertEquals(told + 1, chat.size());
        Game.setKeyAndTick(false);

        ItemStack quiver = Game.quiver(new ItemStack(Items.ARROW, 8), new ItemStack(Items.SPECTRAL_ARROW, 3), tipped());
        // The vanilla crossbow is offered arrows. Scrolling back from the first entry wraps to the
        // last one, the tipped arrows at slot 2.
        serverQuiver = holding(Items.CROSSBOW, quiver);
        Game.setKeyAndTick(true);
        Game.scroll(-1);
        assertEquals(List.of("Selection: arrow.effect.swiftness"), Game.renderFrame());
        Game.setKeyAndTick(false);
        assertEquals(2, ArrowSelectionComponent.getFromStack(serverQuiver));
    }
}
