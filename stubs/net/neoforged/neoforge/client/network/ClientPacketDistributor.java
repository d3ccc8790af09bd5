// Stand-in for NeoForge's client packet sending: the payload goes through the stream codec registered for its
// type and reaches its handler as the integrated server's player.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to the server");
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        registration.codec().encode(buf, payload);
        Player serverPlayer = Minecraft.getInstance().serverPlayer;
        registration.handler().accept(registration.codec().decode(buf), new IPayloadContext() {
            @Override public Player player() { return serverPlayer; }
            // Runs the task at once, unlike NeoForge, which defers it to the main thread.
            @Override public void enqueueWork(Runnable task) { task.run(); }
        });
    }
}
