/*
 * Treats a shulker box item renamed "quiver" as ammunition storage: findQuiver locates it, and the
 * other methods read or rewrite its container component. The selected slot is an index stored on
 * the quiver through ArrowSelectionComponent or BoltSelectionComponent. The peek and count methods
 * read slots without changing anything. The consume and add methods copy every slot, edit the
 * copies and write a fresh container back onto the found stack. Arrows are the three vanilla arrow
 * items; bolts are any item whose id namespace is triplebarreledcrossbow and whose path contains
 * "bolt".
 */
package net.zaldabex.shulkerasquiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;

public class QuiverHandler {
    private static final String QUIVER_NAME = "quiver";
    private static final Identifier TRIPLE_BARRELED_CROSSBOW = Identifier.fromNamespaceAndPath("triplebarreledcrossbow", "triple_barreled_crossbow");

    public static boolean isQuiver(ItemStack stack) {
        // Only shulker box block items qualify; any other item returns false before its name is
        // read, whatever it is called.
        if (!(stack.getItem() instanceof BlockItem blockItem) || !(blockItem.getBlock() instanceof ShulkerBoxBlock)) {
            return false;
        }
        // The name is trimmed and compared without case, so a box renamed " QUIVER " counts while
        // "My Quiver" does not.
        return stack.getHoverName().getString().trim().equalsIgnoreCase(QUIVER_NAME);
    }

    /**
     * The offhand wins over the inventory; after that the lowest inventory slot holding a quiver
     * is used, so with two quivers only the first is ever read or written. Returns ItemStack.EMPTY
     * rather than null when none is found, and every caller tests it with isEmpty.
     */
    public static ItemStack findQuiver(Player player) {
        ItemStack offhand = player.getOffhandItem();
        if (isQuiver(offhand)) {
            return offhand;
        }

        for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (isQuiver(stack)) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    private static boolean isHoldingTripleCrossbow(Player player) {
        return player.getMainHandItem().getItem().builtInRegistryHolder().is(TRIPLE_BARRELED_CROSSBOW);
    }

    /**
     * Returns a one-item copy of the selected slot and leaves the quiver untouched. An absent
     * quiver, a missing or zero-slot container, an index outside 0..slots-1 or a non-arrow item in
     * that slot all give EMPTY.
     */
    public static ItemStack peekSelectedArrow(Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty()) return ItemStack.EMPTY;

        int selectedIdx = ArrowSelectionComponent.getFromStack(quiverStack);
        ItemContainerContents container = quiverStack.get(DataComponents.CONTAINER);

        if (container == null || container.getSlots() == 0) {
            return ItemStack.EMPTY;
        }

        if (selectedIdx >= 0 && selectedIdx < container.getSlots()) {
            ItemStack arrow = container.getStackInSlot(selectedIdx);
            if (!arrow.isEmpty() && (arrow.is(Items.ARROW) || arrow.is(Items.TIPPED_ARROW) || arrow.is(Items.SPECTRAL_ARROW))) {
                return arrow.copyWithCount(1);
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Bolt counterpart of peekSelectedArrow: an item id triplebarreledcrossbow:amethyst_bolt
     * passes because the namespace matches and the path contains "bolt".
     */
    public static ItemStack peekSelectedBolt(Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty()) return ItemStack.EMPTY;

        int selectedIdx = BoltSelectionComponent.getFromStack(quiverStack);
        ItemContainerContents container = quiverStack.get(DataComponents.CONTAINER);

        if (container == null || container.getSlots() == 0) {
            return ItemStack.EMPTY;
        }

        if (selectedIdx >= 0 && selectedIdx < container.getSlots()) {
            ItemStack bolt = container.getStackInSlot(selectedIdx);
            if (!bolt.isEmpty()) {
                Identifier boltId = bolt.getItem().builtInRegistryHolder().key().identifier();
                if (boltId.getNamespace().equals("triplebarreledcrossbow") && boltId.getPath().contains("bolt")) {
                    return bolt.copyWithCount(1);
                }
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Counts only the selected slot's stack: with 10 bolts selected and 20 more in other slots it
     * returns 10, while countAvailableBolts returns 30.
     */
    public static int countSelectedBolts(Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty()) return 0;

        int selectedIdx = BoltSelectionComponent.getFromStack(quiverStack);
        ItemContainerContents container = quiverStack.get(DataComponents.CONTAINER);

        if (container != null && selectedIdx >= 0 && selectedIdx < container.getSlots()) {
            ItemStack bolt = container.getStackInSlot(selectedIdx);
            if (!bolt.isEmpty()) {
                Identifier boltId = bolt.getItem().builtInRegistryHolder().key().identifier();
                if (boltId.getNamespace().equals("triplebarreledcrossbow") && boltId.getPath().contains("bolt")) {
                    return bolt.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * Takes one arrow from the selected slot and returns it as a one-count stack; EMPTY means
     * nothing was removed and the quiver is unchanged.
     */
    public static ItemStack consumeArrow(Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty()) return ItemStack.EMPTY;

        int selectedIdx = ArrowSelectionComponent.getFromStack(quiverStack);
        ItemContainerContents container = quiverStack.get(DataComponents.CONTAINER);

        if (container != null && selectedIdx >= 0 && selectedIdx < container.getSlots()) {
            // The contents are replaced as a whole rather than edited in place, so every slot is
            // copied, the selected copy is shrunk and the full list is written back.
            List<ItemStack> items = new ArrayList<>();
            for (int i = 0; i < container.getSlots(); i++) {
                items.add(container.getStackInSlot(i).copy());
            }

            ItemStack selectedStack = items.get(selectedIdx);
            if (!selectedStack.isEmpty() && (selectedStack.is(Items.ARROW) || selectedStack.is(Items.TIPPED_ARROW) || selectedStack.is(Items.SPECTRAL_ARROW))) {
                if (selectedStack.getCount() > 0) {
                    ItemStack consumed = selectedStack.copyWithCount(1);
                    // A stack of 5 becomes 4; a stack of 1 empties and its slot becomes EMPTY. The
                    // stored selection index is left unchanged, so later calls return EMPTY until
                    // the player picks again.
                    selectedStack.shrink(1);
                    if (selectedStack.isEmpty()) {
                        items.set(selectedIdx, ItemStack.EMPTY);
                    }

                    // Setting the component on quiverStack is what changes the player's quiver;
                    // without this step only the local copies would shrink.
                    quiverStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));

                    return consumed;
                }
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Uses the same copy, shrink and write-back steps as consumeArrow, but takes only items that
     * pass the bolt namespace-and-path test.
     */
    public static ItemStack consumeBolt(Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty()) return ItemStack.EMPTY;

        int selectedIdx = BoltSelectionComponent.getFromStack(quiverStack);
        ItemContainerContents container = quiverStack.get(DataComponents.CONTAINER);

        if (container != null && selectedIdx >= 0 && selectedIdx < container.getSlots()) {
            List<ItemStack> items = new ArrayList<>();
            for (int i = 0; i < container.getSlots(); i++) {
                items.add(container.getStackInSlot(i).copy());
            }

            ItemStack selectedStack = items.get(selectedIdx);
            if (!selectedStack.isEmpty()) {
                Identifier boltId = selectedStack.getItem().builtInRegistryHolder().key().identifier();
                if (boltId.getNamespace().equals("triplebarreledcrossbow") && boltId.getPath().contains("bolt") && selectedStack.getCount() > 0) {
                    ItemStack consumed = selectedStack.copyWithCount(1);
                    selectedStack.shrink(1);
                    if (selectedStack.isEmpty()) {
                        items.set(selectedIdx, ItemStack.EMPTY);
                    }
                    quiverStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
                    return consumed;
                }
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Sums the counts of every bolt slot, ignoring the selection; a quiver with no container gives
     * 0.
     */
    public static int countAvailableBolts(Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty()) return 0;

        int count = 0;
        ItemContainerContents container = quiverStack.get(DataComponents.CONTAINER);
        if (container == null) return 0;

        for (int i = 0; i < container.getSlots(); i++) {
            ItemStack stack = container.getStackInSlot(i);
            if (!stack.isEmpty()) {
                Identifier boltId = stack.getItem().builtInRegistryHolder().key().identifier();
                if (boltId.getNamespace().equals("triplebarreledcrossbow") && boltId.getPath().contains("bolt")) {
                    count += stack.getCount();
                }
            }
        }
        return count;
    }

    /**
     * Stores a copy of arrow, so the passed stack keeps its count and removing it elsewhere is
     * left to the caller. Returns false when there is no quiver, the arrow stack is empty or
     * nothing could be placed.
     */
    public static boolean addArrowToQuiver(ItemStack arrow, Player player) {
        ItemStack quiverStack = findQuiver(player);
        if (quiverStack.isEmpty() || arrow.isEmpty()) {
            return false;
        }

        // Starts from a full shulker-box-sized list of empty slots, so stored contents with fewer
        // slots still have room to fill. Stored slots beyond CONTAINER_SIZE are not copied.
        List<ItemStack> items = new ArrayList<>(Collections.nCopies(ShulkerBoxBlockEntity.CONTAINER_SIZE, ItemStack.EMPTY));
        ItemContainerContents currentContents = quiverStack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        for (int i = 0; i < currentContents.getSlots() && i < ShulkerBoxBlockEntity.CONTAINER_SIZE; i++) {
            items.set(i, currentContents.getStackInSlot(i).copy());
        }

        ItemStack arrowToAdd = arrow.copy();
        int remainingCount = arrowToAdd.getCount();
        boolean changed = false;

        // The first pass tops up stacks with the same item and components: adding 10 arrows when
        // slot 0 holds 60 of a maximum 64 puts 4 there and leaves 6.
        for (ItemStack stackInSlot : items) {
            if (remainingCount <= 0) break;
            if (!stackInSlot.isEmpty() && ItemStack.isSameItemSameComponents(stackInSlot, arrowToAdd)) {
                int space = stackInSlot.getMaxStackSize() - stackInSlot.getCount();
                if (space > 0) {
                    int amountToAdd = Math.min(space, remainingCount);
                    stackInSlot.grow(amountToAdd);
                    remainingCount -= amountToAdd;
                    changed = true;
                }
            }
        }

        // The rest goes as one stack into the first empty slot. If no slot is empty, the remainder
        // is not stored, yet the method still returns true if the first pass placed some items.
        if (remainingCount > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isEmpty()) {
                    items.set(i, arrowToAdd.copyWithCount(remainingCount));
                    remainingCount = 0;
                    changed = true;
                    break;
                }
            }
        }

        if (changed) {
            quiverStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
            // Broadcasting pushes the changed slots of the player's open menu to the client, so
            // the new contents show without reopening anything.
            if (player.containerMenu != null) {
                player.containerMenu.broadcastChanges();
            }
            return true;
        }

        return false;
    }
}
