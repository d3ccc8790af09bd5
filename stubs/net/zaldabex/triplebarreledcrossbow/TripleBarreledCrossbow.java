// Stand-in for the triple-barreled crossbow mod, written from what the shulkerasquiver mixins use of it: its
// crossbow and bolt items, and its search for ammo in the inventory.
package net.zaldabex.triplebarreledcrossbow;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem;

public class TripleBarreledCrossbow {
    public static final Item TRIPLE_BARRELED_CROSSBOW = new TripleBarreledCrossbowItem(id("triple_barreled_crossbow"));
    public static final Item CROSSBOW_BOLT = new Item(id("crossbow_bolt"), 64);
    public static final Item AMETHYST_BOLT = new Item(id("amethyst_bolt"), 64);
    public static final Item PRISMARINE_BOLT = new Item(id("prismarine_bolt"), 64);
    public static final Item ECHO_BOLT = new Item(id("echo_bolt"), 64);
    private static final List<Item> BOLTS = List.of(CROSSBOW_BOLT, AMETHYST_BOLT, PRISMARINE_BOLT, ECHO_BOLT);

    private static Identifier id(String path) { return Identifier.fromNamespaceAndPath("triplebarreledcrossbow", path); }

    // The first bolt stack in slots 0-35, else EMPTY.
    public static ItemStack findAmmo(Player player) {
        for (int i = 0; i < 36; i++) {
            if (BOLTS.contains(player.getInventory().getItem(i).getItem())) {
                return player.getInventory().getItem(i);
            }
        }
        return ItemStack.EMPTY;
    }
}
