// Stand-in for the game's side of loading the mod, as NeoForge does it: construct ShulkerAsQuiver with its
// container, then post the registration events on its mod bus. It runs once per JVM.
package host;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.zaldabex.shulkerasquiver.ShulkerAsQuiver;

public final class Game {
    public static final RegisterKeyMappingsEvent KEY_MAPPINGS = new RegisterKeyMappingsEvent();

    static {
        ModContainer container = new ModContainer();
        new ShulkerAsQuiver(container);
        IEventBus modBus = container.getEventBus();
        modBus.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(KEY_MAPPINGS);
        modBus.post(new RegisterGuiLayersEvent(Minecraft.getInstance().gui.layers));
    }

    /**
     * Empty: calling it only forces the static block above to run.
     */
    public static void load() {}

    // The key registered by the mod goes down or up, then the client player ticks.
    public static void setKeyAndTick(boolean down) {
        KEY_MAPPINGS.keyMappings.get(0).setDown(down);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(Minecraft.getInstance().player));
    }

    // One notch of the mouse wheel; true when a listener cancelled it, so the hotbar keeps its slot.
    public static boolean scroll(double delta) {
        return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)).isCanceled();
    }

    // The text that the GUI layers draw in one frame.
    public static List<String> renderFrame() {
        return Minecraft.getInstance().gui.render().texts;
    }

    // A player on the client or the server side, holding the weapon, with the quiver in inventory slot 9.
    public static Player player(boolean clientSide, Item weapon, ItemStack quiver) {
        Player player = clientSide ? new Player(new Level(true)) : new ServerPlayer(new Level(false));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(weapon));
        player.getInventory().setItem(9, quiver);
        return player;
    }

    // A shulker box that the player renamed "quiver" and filled.
    public static ItemStack quiver(ItemStack... contents) {
        ItemStack quiver = new ItemStack(Items.SHULKER_BOX);
        quiver.set(DataComponents.CUSTOM_NAME, Component.literal("quiver"));
        quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(contents)));
        return quiver;
    }
}
