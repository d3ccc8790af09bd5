/*
 * Mirrors the arrow payload, but the index is stored as the quiver's bolt selection. The client
 * sends one VarInt-encoded index; the server locates the player's quiver and updates it. A
 * separate identifier keeps the two selections on distinct payload types.
 */
package net.zaldabex.shulkerasquiver.networking.packets;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateBoltSelectionPacket(int selectedIndex) implements CustomPacketPayload {
    public static final Identifier ID = Identifier.fromNamespaceAndPath("shulkerasquiver", "update_bolt_selection");

    public static final Type<UpdateBoltSelectionPacket> TYPE = new Type<>(ID);

    public static final StreamCodec<FriendlyByteBuf, UpdateBoltSelectionPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeVarInt(packet.selectedIndex()),
            buf -> new UpdateBoltSelectionPacket(buf.readVarInt())
    );

    @Override
    public Type<UpdateBoltSelectionPacket> type() {
        return TYPE;
    }

    public static void handle(final UpdateBoltSelectionPacket packet, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Only a server-side player is acted on; anything else leaves the quiver unchanged.
            if (ctx.player() instanceof ServerPlayer player) {
                ItemStack quiver = QuiverHandler.findQuiver(player);
                // An empty stack from the lookup means there is no quiver, so the packet has no
                // effect.
                if (!quiver.isEmpty()) {
                    BoltSelectionComponent.applyToStack(quiver, packet.selectedIndex());
                }
            }
        });
    }
}
