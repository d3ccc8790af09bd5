/*
 * Lets the player pick which quiver slot to shoot from, entirely on the client. Pressing the
 * selection key while holding a bow, crossbow or triple-barreled crossbow, with a quiver present,
 * lists the distinct arrow or bolt kinds in it. The mouse wheel then cycles through them and an
 * overlay shows the current one. Releasing the key stores that kind's slot on the quiver and sends
 * it to the server. Static fields carry the state between handlers: isSelecting gates scrolling
 * and drawing, selectingBolts picks the list pair and currentSelection indexes into it.
 */
package net.zaldabex.shulkerasquiver.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.zaldabex.shulkerasquiver.client.keybinds.ArrowSelectionKeybind;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.zaldabex.shulkerasquiver.networking.packets.UpdateArrowSelectionPacket;
import net.zaldabex.shulkerasquiver.networking.packets.UpdateBoltSelectionPacket;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@OnlyIn(Dist.CLIENT)
public class QuiverClient {
    private static boolean isSelecting = false;
    private static int currentSelection = 0;
    private static boolean selectingBolts = false;
    /**
     * Each type list runs parallel to its slot-index list: entry n names a kind and index n is the
     * quiver slot chosen for it. When nothing qualifies, the lists hold one "No ..." label paired
     * with -1.
     */
    private static final List<String> availableArrowTypes = new ArrayList<>();
    private static final List<Integer> arrowSlotIndices = new ArrayList<>();
    private static final List<String> availableBoltTypes = new ArrayList<>();
    private static final List<Integer> boltSlotIndices = new ArrayList<>();
    /**
     * The key state from the previous tick, so press and release are acted on once as edges rather
     * than on every tick the key is held.
     */
    private static boolean wasKeyDown = false;

    private static final Identifier TRIPLE_BARRELED_CROSSBOW = Identifier.fromNamespaceAndPath("triplebarreledcrossbow", "triple_barreled_crossbow");

    public static final Identifier QUIVER_SELECTION_LAYER = Identifier.fromNamespaceAndPath("shulkerasquiver", "quiver_selection");

    /**
     * Key mappings go to the registration event, while the tick and scroll handlers go on the game
     * event bus, where those events fire.
     */
    public static void initClient(RegisterKeyMappingsEvent event) {
        ArrowSelectionKeybind.registerKeyMappings(event);
        NeoForge.EVENT_BUS.addListener(QuiverClient::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(QuiverClient::onScroll);
    }

    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(QUIVER_SELECTION_LAYER, QuiverClient::renderSelectionOverlay);
    }

    /**
     * currentSelection indexes the list of the weapon that the selection was opened with, which
     * stays in use if the held weapon changes while selecting.
     */
    private static void renderSelectionOverlay(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !isSelecting) return;

        List<String> types = selectingBolts ? availableBoltTypes : availableArrowTypes;
        if (types.isEmpty()) return;

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // The text is centred by subtracting half its width, drawn 30 scaled pixels below the
        // screen centre in opaque white with a shadow.
        int x = screenWidth / 2;
        int y = screenHeight / 2 + 30;

        String message = "Selection: " + types.get(currentSelection);

        graphics.text(mc.font, Component.literal(message), x - mc.font.width(message) / 2, y, 0xFFFFFFFF, true);
    }

    private static void onPlayerTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The tick event fires for every player the client tracks; only the local player drives
        // selection.
        if (mc.player == null || event.getEntity() != mc.player) return;

        boolean keyDown = ArrowSelectionKeybind.SELECT_ARROW.get().isDown();
        ItemStack heldItem = mc.player.getMainHandItem();
        boolean isVanillaWeapon = heldItem.getItem() == Items.BOW || heldItem.getItem() == Items.CROSSBOW;
        boolean isTripleCrossbow = heldItem.getItem().builtInRegistryHolder().is(TRIPLE_BARRELED_CROSSBOW);
        ItemStack quiver = QuiverHandler.findQuiver(mc.player);
        boolean hasQuiver = !quiver.isEmpty();

        // Selection opens only on the tick the key goes down. A triple crossbow selects bolts; a
        // vanilla bow or crossbow selects arrows.
        if (keyDown && !wasKeyDown && (isVanillaWeapon || isTripleCrossbow) && hasQuiver) {
            isSelecting = true;
            selectingBolts = isTripleCrossbow;
            if (isTripleCrossbow) {
                updateBoltTypes();
            } else {
                updateArrowTypes();
            }
            List<String> currentTypes = isTripleCrossbow ? availableBoltTypes : availableArrowTypes;
            // An empty refresh is filled with a "No ..." placeholder, so a single entry starting
            // with "No " means there is nothing to pick; the player is told and selection closes
            // at once.
            if (currentTypes.isEmpty() || (currentTypes.size() == 1 && currentTypes.get(0).startsWith("No "))) {
                mc.gui.hud.getChat().addClientSystemMessage(Component.literal("§cNo projectiles in quiver"));
                isSelecting = false;
            }
        }

        // Release commits the choice using the list picked at press time, even if the held item
        // has since changed; the placeholder's -1 blocks any commit.
        if (!keyDown && wasKeyDown && isSelecting) {
            isSelecting = false;
            List<String> currentTypes = selectingBolts ? availableBoltTypes : availableArrowTypes;
            List<Integer> currentIndices = selectingBolts ? boltSlotIndices : arrowSlotIndices;
            if (!currentTypes.isEmpty() && currentIndices.get(0) != -1) {
                int actualSlot = currentIndices.get(currentSelection);
                if (selectingBolts) {
                    // The component is set on the client's quiver at once and the packet asks the
                    // server to store the same slot, so both sides agree on the next shot.
                    BoltSelectionComponent.applyToStack(quiver, actualSlot);
                    ClientPacketDistributor.sendToServer(new UpdateBoltSelectionPacket(actualSlot));
                } else {
                    ArrowSelectionComponent.applyToStack(quiver, actualSlot);
                    ClientPacketDistributor.sendToServer(new UpdateArrowSelectionPacket(actualSlot));
                }
            }
        }
        // Updated every tick, whichever branch ran, so the next tick compares against this one.
        wasKeyDown = keyDown;
    }

    private static void onScroll(InputEvent.MouseScrollingEvent event) {
        // The wheel is captured only during selection; otherwise the event passes through
        // untouched.
        if (!isSelecting || event.getScrollDeltaY() == 0) return;

        Minecraft mc = Minecraft.getInstance();
        ItemStack quiver = QuiverHandler.findQuiver(mc.player);
        if (quiver.isEmpty()) {
            isSelecting = false;
            event.setCanceled(true);
            return;
        }

        int delta = event.getScrollDeltaY() > 0 ? 1 : -1;
        List<String> types = selectingBolts ? availableBoltTypes : availableArrowTypes;
        // Adding types.size() before the modulo keeps the result non-negative: with 3 entries,
        // scrolling down from 0 gives (0 - 1 + 3) % 3 = 2.
        currentSelection = (currentSelection + delta + types.size()) % types.size();
        // Cancelling stops the same wheel movement from also changing the hotbar slot.
        event.setCanceled(true);
    }

    /**
     * Lists one entry per distinct arrow name, in slot order, paired with the first slot holding
     * it. Two tipped stacks with the same potion share one entry, and items getArrowType calls
     * "Unknown" are skipped.
     */
    private static void updateArrowTypes() {
        Minecraft mc = Minecraft.getInstance();
        ItemStack quiver = QuiverHandler.findQuiver(mc.player);
        if (quiver.isEmpty()) return;

        // The lists are cleared only after a quiver is found; with no quiver they keep their
        // previous contents.
        availableArrowTypes.clear();
        arrowSlotIndices.clear();
        ItemContainerContents container = quiver.get(DataComponents.CONTAINER);
        if (container != null) {
            for (int i = 0; i < container.getSlots(); i++) {
                ItemStack stack = container.getStackInSlot(i);
                if (!stack.isEmpty() && stack.getItem() instanceof ArrowItem) {
                    String type = getArrowType(stack);
                    if (!type.equals("Unknown") && !availableArrowTypes.contains(type)) {
                        availableArrowTypes.add(type);
                        arrowSlotIndices.add(i);
                    }
                }
            }
        }

        if (availableArrowTypes.isEmpty()) {
            availableArrowTypes.add("No Arrows");
            arrowSlotIndices.add(-1);
        }
        // An old index could lie past the end of the new list, so selection restarts at the first
        // entry.
        currentSelection = 0;
    }

    /**
     * Groups bolts by label, sums their counts across slots and lists only kinds totalling at
     * least 3, each with the first slot it appears in. For example, 2 amethyst bolts in slot 4 and
     * 2 in slot 9 total 4, so Amethyst Bolt is listed with slot 4, though that slot alone holds 2.
     */
    private static void updateBoltTypes() {
        Minecraft mc = Minecraft.getInstance();
        ItemStack quiver = QuiverHandler.findQuiver(mc.player);
        if (quiver.isEmpty()) return;

        availableBoltTypes.clear();
        boltSlotIndices.clear();
        ItemContainerContents container = quiver.get(DataComponents.CONTAINER);
        if (container != null) {
            Map<String, Integer> typeCount = new HashMap<>();
            Map<String, Integer> typeFirstSlot = new HashMap<>();

            for (int i = 0; i < container.getSlots(); i++) {
                ItemStack stack = container.getStackInSlot(i);
                if (!stack.isEmpty()) {
                    Identifier boltId = stack.getItem().builtInRegistryHolder().key().identifier();
                    if (boltId.getNamespace().equals("triplebarreledcrossbow") && boltId.getPath().contains("bolt")) {
                        String type = switch (boltId.getPath()) {
                            case "crossbow_bolt" -> "Diamond Bolt";
                            case "amethyst_bolt" -> "Amethyst Bolt";
                            case "prismarine_bolt" -> "Prismarine Bolt";
                            case "echo_bolt" -> "Echo Bolt";
                            default -> stack.getHoverName().getString();
                        };

                        typeCount.merge(type, stack.getCount(), Integer::sum);
                        typeFirstSlot.putIfAbsent(type, i);
                    }
                }
            }

            // Entries follow HashMap iteration order, so the listed order need not match slot
            // order.
            for (Map.Entry<String, Integer> entry : typeCount.entrySet()) {
                if (entry.getValue() >= 3) {
                    availableBoltTypes.add(entry.getKey());
                    boltSlotIndices.add(typeFirstSlot.get(entry.getKey()));
                }
            }
        }

        if (availableBoltTypes.isEmpty()) {
            availableBoltTypes.add("No Bolts (≥3)");
            boltSlotIndices.add(-1);
        }
        currentSelection = 0;
    }

    private static String getArrowType(ItemStack stack) {
        if (stack.getItem() == Items.ARROW) return "Regular Arrow";
        if (stack.getItem() == Items.SPECTRAL_ARROW) return "Spectral Arrow";
        if (stack.getItem() == Items.TIPPED_ARROW) {
            // Tipped arrows are named after their potion, using the "arrow.effect." translation
            // prefix, so each potion gets its own entry.
            PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
            return potion.getName("arrow.effect.").getString();
        }
        return "Unknown";
    }

    private static String getBoltType(ItemStack stack) {
        return stack.getHoverName().getString();
    }
}
