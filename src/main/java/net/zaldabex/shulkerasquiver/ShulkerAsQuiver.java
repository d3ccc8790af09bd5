/*
 * Mod entry point. The constructor registers both selection data components and the packet
 * handlers on the mod event bus, and adds key mapping and GUI layer setup on the client only.
 */
package net.zaldabex.shulkerasquiver;

import net.zaldabex.shulkerasquiver.client.QuiverClient;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.zaldabex.shulkerasquiver.networking.ModPackets;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@Mod(ShulkerAsQuiver.MODID)
public class ShulkerAsQuiver {
    public static final String MODID = "shulkerasquiver";

    public ShulkerAsQuiver(ModContainer modContainer) {
        IEventBus modEventBus = modContainer.getEventBus();

        ArrowSelectionComponent.COMPONENTS.register(modEventBus);
        BoltSelectionComponent.COMPONENTS.register(modEventBus);

        modEventBus.addListener(ModPackets::registerPayloadHandlers);

        // The dist check keeps the client-only QuiverClient out of a dedicated server, where its
        // rendering and input classes do not exist.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            modEventBus.addListener(QuiverClient::initClient);
            modEventBus.addListener(RegisterGuiLayersEvent.class, QuiverClient::registerGuiLayers);
        }
    }
}
