/*
 * Client-to-server payload carrying one index that the server writes into the player's quiver as
 * its arrow selection. The registrar links the codec and handler. The handler finds the quiver on
 * the player and applies the index on the main server thread.
 */
package net.zaldabex.shulkerasquiver.networking.packets;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateArrowSelectionPacket(int selectedIndex) implements CustomPacketPayload {
    public static final Identifier ID = Identifier.fromNamespaceAndPath("shulkerasquiver", "update_arrow_selection");

    public static final Type<UpdateArrowSelectionPacket> TYPE = new Type<>(ID);

    /**
     * The index travels as a VarInt: values 0 to 127 take one byte, while any negative index takes
     * five.
     */
    public static final StreamCodec<FriendlyByteBuf, UpdateArrowSelectionPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeVarInt(packet.selectedIndex()),
            buf -> new UpdateArrowSelectionPacket(buf.readVarInt())
    );

    @Override
    public Type<UpdateArrowSelectionPacket> type() {
        return TYPE;
    }

    public static void handle(final UpdateArrowSelectionPacket packet, final IPayloadContext ctx) {
        // Deferred to the main game thread because payload handlers may be invoked on the network
        // thread, where item stacks should not be modified.
        ctx.enqueueWork(() -> {
            if (ctx.player() instanceof ServerPlayer player) {
                ItemStack quiver = QuiverHandler.findQuiver(player);
                // An empty stack means no quiver was found, so the index is dropped.
                if (!quiver.isEmpty()) {
                    ArrowSelectionComponent.applyToStack(quiver, packet.selectedIndex());
                }
            }
        });
    }
}
