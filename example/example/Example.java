// The start of the mod outside the game: the stand-in game loads it, then plays each scene the way a player
// meets it, and prints what happens.
package example;

import java.util.List;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.zaldabex.shulkerasquiver.QuiverHandler;
import net.zaldabex.shulkerasquiver.data.ArrowSelectionComponent;
import net.zaldabex.shulkerasquiver.data.BoltSelectionComponent;
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem;

/**
 * Prints what loading registered, then runs four scenes in a fixed order. Each scene builds its
 * own players and quivers, while the Minecraft singleton and the registered key are shared.
 */
public class Example {
    public static void main(String[] args) {
        // Game.load has an empty body. The call only forces Game's static initializer to run,
        // which builds the mod and posts the registration events, so the lists printed next are
        // filled. A second call does nothing.
        Game.load();
        System.out.println("== Loading the mod");
        System.out.println("data components: " + ArrowSelectionComponent.ARROW_SELECTION.getId() + ", " + BoltSelectionComponent.BOLT_SELECTION.getId());
        // TO_SERVER is keyed by payload type, so this prints one line per payload registered for
        // sending to the server.
        PayloadRegistrar.TO_SERVER.keySet().forEach(type -> System.out.println("payload to the server: " + type.id()));
        Game.KEY_MAPPINGS.categories.forEach(category -> System.out.println("key category: " + category.id()));
        // The "(G)" label is fixed text; the code printed beside it is InputConstants.KEY_G, as
        // LoadingTest checks.
        Game.KEY_MAPPINGS.keyMappings.forEach(key -> System.out.println("key mapping: " + key.name + ", key code " + key.keyCode + " (G), " + key.conflictContext));
        Minecraft.getInstance().gui.layers.keySet().forEach(id -> System.out.println("GUI layer: " + id));

        shootingFromTheQuiver();
        pickingArrowsUp();
        choosingWhatToShoot();
        loadingTheTripleCrossbow();
    }

    private static void shootingFromTheQuiver() {
        System.out.println("\n== A bow, no loose arrows, a quiver of arrows and spectral arrows");
        // This quiver stores no arrow selection, and getFromStack reads 0 when none is stored (see
        // ChoosingTest). Both shots should therefore take from slot 0: its 5 arrows drop to 4,
        // then 3, and the 3 spectral arrows stay.
        ItemStack quiver = Game.quiver(new ItemStack(Items.ARROW, 5), new ItemStack(Items.SPECTRAL_ARROW, 3));
        // The player has no loose arrows. Loose arrows would be shot before the quiver's (see
        // ShootingTest).
        Player player = Game.player(false, Items.BOW, quiver);
        for (int shot = 1; shot <= 2; shot++) {
            // Before the draw starts, getProjectile only looks at the selected arrow and leaves
            // the quiver as it is.
            ItemStack checked = player.getProjectile(player.getMainHandItem());
            player.startUsingItem(InteractionHand.MAIN_HAND);
            // While the player is using the bow, the same call takes one arrow out of the quiver.
            ItemStack fired = player.getProjectile(player.getMainHandItem());
            // Ending the draw makes the next round's first call a check again rather than a second
            // take.
            player.stopUsingItem();
            System.out.println("shot " + shot + ": drew with " + checked + ", fired " + fired + "; the quiver holds " + quiver.get(DataComponents.CONTAINER));
        }
    }

    private static void pickingArrowsUp() {
        System.out.println("\n== Arrows lying in the ground are touched");
        ItemStack quiver = Game.quiver(new ItemStack(Items.ARROW, 10));
        Player player = Game.player(false, Items.BOW, quiver);
        for (ItemStack landed : List.of(new ItemStack(Items.ARROW), new ItemStack(Items.SPECTRAL_ARROW))) {
            AbstractArrow arrow = new AbstractArrow(player.level(), landed) {};
            arrow.setInGround(true);
            // One tick in the ground is needed. PickupTest shows that an arrow touched with no
            // ticks goes to vanilla's pickup, into the inventory.
            arrow.tick();
            // PickupTest expects the plain arrow to join the stack of 10, making 11, and the
            // spectral arrow to take a slot of its own. Inventory slot 0 should stay empty, and
            // each pickup plays the item-pickup sound.
            arrow.playerTouch(player);
            System.out.println(landed + ": arrow removed " + arrow.isRemoved() + "; the quiver holds " + quiver.get(DataComponents.CONTAINER)
                + "; inventory slot 0 holds " + player.getInventory().getItem(0));
        }
        System.out.println("sounds played: " + player.level().sounds);
    }

    private static void choosingWhatToShoot() {
        System.out.println("\n== Hold G, scroll, release: first with a bow, then with the triple-barreled crossbow");
        ItemStack tipped = new ItemStack(Items.TIPPED_ARROW, 4);
        // The chooser shows this potion as the label arrow.effect.swiftness.
        tipped.set(DataComponents.POTION_CONTENTS, new PotionContents("swiftness"));
        // Slot 0 has 8 arrows, slot 1 is empty, slot 2 has 2 spectral arrows and slot 3 the 4
        // tipped ones. The list opens on regular arrows, so two forward scrolls should end on the
        // tipped arrows, stored as slot 3.
        choose(Items.BOW, Game.quiver(new ItemStack(Items.ARROW, 8), ItemStack.EMPTY, new ItemStack(Items.SPECTRAL_ARROW, 2), tipped), 2);
        // Plain bolts count 2 + 1 = 3 over slots 0 and 2, and echo bolts count 6, so both types
        // reach the three that ChoosingTest shows a type needs. One scroll should move from plain
        // bolts to echo bolts, stored as slot 1.
        choose(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW, Game.quiver(new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT, 2),
            new ItemStack(TripleBarreledCrossbow.ECHO_BOLT, 6), new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT, 1)), 1);
    }

    private static void choose(Item weapon, ItemStack quiver, int scrolls) {
        Minecraft mc = Minecraft.getInstance();
        // The server player gets a copy. The server's selection printed below can then only have
        // arrived by the packet sent on release, not through a shared stack.
        mc.serverPlayer = (ServerPlayer) Game.player(false, weapon, quiver.copy());
        mc.player = Game.player(true, weapon, quiver);
        // Pressing G and ticking the client player opens the list, and the frame shows the current
        // choice.
        Game.setKeyAndTick(true);
        System.out.println("G down: " + Game.renderFrame());
        for (int i = 0; i < scrolls; i++) {
            // Each scroll should be cancelled while the list is open, so the hotbar slot stays
            // put.
            System.out.println("scroll (cancelled: " + Game.scroll(1) + "): " + Game.renderFrame());
        }
        // Releasing G and ticking stores the chosen slot on the client's quiver and sends it to
        // the server.
        Game.setKeyAndTick(false);
        // Only the triple-barreled crossbow uses the bolt selection. Other weapons, the vanilla
        // crossbow included (see ChoosingTest), store an arrow slot.
        boolean bolts = weapon == TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW;
        ItemStack serverQuiver = QuiverHandler.findQuiver(mc.serverPlayer);
        System.out.println("G up: selected " + (bolts ? "bolt" : "arrow") + " slot on the client "
            + (bolts ? BoltSelectionComponent.getFromStack(quiver) : ArrowSelectionComponent.getFromStack(quiver))
            + ", on the server " + (bolts ? BoltSelectionComponent.getFromStack(serverQuiver) : ArrowSelectionComponent.getFromStack(serverQuiver)));
    }

    private static void loadingTheTripleCrossbow() {
        System.out.println("\n== The triple-barreled crossbow, drawn to full with a quiver of bolts");
        ItemStack quiver = Game.quiver(new ItemStack(TripleBarreledCrossbow.PRISMARINE_BOLT, 5), new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT, 4));
        Player player = Game.player(false, TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW, quiver);
        // The load records the game time as NextShotTick, so the tag printed below should show
        // 1200.
        player.level().gameTime = 1200;
        ItemStack crossbow = player.getMainHandItem();
        // The cast reaches the crossbow's own use. With at least three bolts of the chosen type it
        // returns CONSUME and starts the draw; with fewer it returns FAIL (see CrossbowTest).
        System.out.println("use: " + ((TripleBarreledCrossbowItem) crossbow.getItem()).use(player.level(), player, InteractionHand.MAIN_HAND));
        // Runs 57 ticks, 0 through 56, the same count CrossbowTest uses for a full draw.
        for (int tick = 0; tick <= 56; tick++) {
            player.tick();
        }
        System.out.println("charged with " + crossbow.get(DataComponents.CHARGED_PROJECTILES).items());
        System.out.println("custom data " + crossbow.get(DataComponents.CUSTOM_DATA).tag() + ", model value " + crossbow.get(DataComponents.CUSTOM_MODEL_DATA).floats());
        System.out.println("the quiver holds " + quiver.get(DataComponents.CONTAINER) + "; sounds played: " + player.level().sounds);
    }
}
