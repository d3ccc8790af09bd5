/*
 * Checks in one test what loading the mod registers. That covers both selection components, which
 * store and read back separate values even on an unnamed shulker box, and the codecs of the two
 * payloads sent to the server. It also covers the single G key with its category and in-game
 * conflict context, and the quiver GUI layer. Game registers everything in its static initializer,
 * so this happens once per JVM whichever test class calls load first.
 */
package net.zaldabex.shulkerasquiver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import host.Game;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.zaldabex.shulkerasquiver.client.QuiverClient;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.zaldabex.shulkerasquiver.networking.packets.UpdateArrowSelectionPacket;
import net.zaldabex.shulkerasquiver.networking.packets.UpdateBoltSelectionPacket;

class LoadingTest {
    @Test
    void loadingRegistersComponentsPayloadsKeyAndLayer() {
        Game.load();

        ItemStack quiver = new ItemStack(Items.SHULKER_BOX);
        // The values 4 and 7 differ, so a mix-up between the two components would fail.
        ArrowSelectionComponent.applyToStack(quiver, 4);
        BoltSelectionComponent.applyToStack(quiver, 7);
        assertEquals(4, ArrowSelectionComponent.getFromStack(quiver));
        assertEquals(7, BoltSelectionComponent.getFromStack(quiver));

        // assertSame requires the registered codec to be the packet class's own instance, not just
        // an equal one.
        assertSame(UpdateArrowSelectionPacket.STREAM_CODEC, PayloadRegistrar.TO_SERVER.get(UpdateArrowSelectionPacket.TYPE).codec());
        assertSame(UpdateBoltSelectionPacket.STREAM_CODEC, PayloadRegistrar.TO_SERVER.get(UpdateBoltSelectionPacket.TYPE).codec());

        KeyMapping key = Game.KEY_MAPPINGS.keyMappings.get(0);
        // Exactly one mapping is expected, since Game.setKeyAndTick always presses index 0.
        assertEquals(1, Game.KEY_MAPPINGS.keyMappings.size());
        assertEquals(InputConstants.KEY_G, key.keyCode);
        assertSame(KeyConflictContext.IN_GAME, key.conflictContext);
        assertTrue(Game.KEY_MAPPINGS.categories.contains(key.category));
        assertEquals(Identifier.fromNamespaceAndPath("shulkerasquiver", "shulker_as_quiver"), key.category.id());

        assertTrue(Minecraft.getInstance().gui.layers.containsKey(QuiverClient.QUIVER_SELECTION_LAYER));
    }
}
