/*
 * Registers the two client-to-server payloads that carry a quiver selection index, one for arrows
 * and one for bolts, tying each payload's type, codec and server handler together under the mod's
 * namespace.
 */
package net.zaldabex.shulkerasquiver.networking;

import net.zaldabex.shulkerasquiver.networking.packets.UpdateArrowSelectionPacket;
import net.zaldabex.shulkerasquiver.networking.packets.UpdateBoltSelectionPacket;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModPackets {

    public static void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // The client and server must agree on this channel version to connect, so it needs raising
        // whenever a payload's wire format changes.
        PayloadRegistrar registrar = event.registrar("shulkerasquiver").versioned("1");

        registrar.playToServer(
                UpdateArrowSelectionPacket.TYPE,
                UpdateArrowSelectionPacket.STREAM_CODEC,
                UpdateArrowSelectionPacket::handle
        );

        registrar.playToServer(
                UpdateBoltSelectionPacket.TYPE,
                UpdateBoltSelectionPacket.STREAM_CODEC,
                UpdateBoltSelectionPacket::handle
        );
    }
}
